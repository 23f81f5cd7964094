// Stand-in for brigadier's string argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher;
import java.util.function.Function;

public class StringArgumentType {
    /**
     * Unlike brigadier, this parses nothing; the dispatcher strips quotes.
     */
    public static Function<String, Object> string() { return word -> word; }

    public static String getString(CommandDispatcher.Context<?> context, String name) { return (String) context.arguments().get(name); }
}
