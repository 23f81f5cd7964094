// Stand-in for brigadier's dispatcher; each tree node is a dispatcher too.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandDispatcher<S> {
    private static final Pattern WORD = Pattern.compile("\"([^\"]*)\"|\\S+");
    private final String name;
    private final Function<String, Object> type;
    private final Map<String, CommandDispatcher<S>> children = new LinkedHashMap<>();
    private Predicate<S> requirement = source -> true;
    private ToIntFunction<Context<S>> command;

    public record Context<S>(S getSource, Map<String, Object> arguments) {}

    public CommandDispatcher(String name, Function<String, Object> type) { this.name = name; this.type = type; }

    public CommandDispatcher<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }

    public CommandDispatcher<S> then(CommandDispatcher<S> child) { children.put(child.name, child); return this; }

    public CommandDispatcher<S> executes(ToIntFunction<Context<S>> command) { this.command = command; return this; }

    public void register(CommandDispatcher<S> node) { then(node); }

    public int execute(String line, S source) {
        CommandDispatcher<S> node = this;
        Map<String, Object> arguments = new LinkedHashMap<>();
        Matcher word = WORD.matcher(line);
        while (node != null && word.find()) {
            String text = word.group(1) != null ? word.group(1) : word.group();
            // The first usable child wins in insertion order, so an argument child added before a
            // literal shadows it; brigadier tries literals first.
            node = node.children.values().stream()
                .filter(child -> child.requirement.test(source) && (child.type != null || child.name.equals(text)))
                .findFirst().orElse(null);
            if (node != null && node.type != null) arguments.put(node.name, node.type.apply(text));
        }
        // Brigadier throws a checked CommandSyntaxException here; this stub throws
        // IllegalArgumentException.
        if (node == null || node.command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + line);
        return node.command.applyAsInt(new Context<>(source, arguments));
    }
}
