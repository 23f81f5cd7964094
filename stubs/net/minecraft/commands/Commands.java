// Stand-in for Minecraft's command node builders.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import java.util.function.Function;

public class Commands {
    /**
     * Returns a node directly; Minecraft returns a builder.
     */
    public static CommandDispatcher<CommandSourceStack> m_82127_(String name) { return m_82129_(name, null); }

    public static CommandDispatcher<CommandSourceStack> m_82129_(String name, Function<String, Object> type) { return new CommandDispatcher<>(name, type); }
}
