// Stand-in for Minecraft's command source: the player typing.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer m_81375_) {
    public boolean m_6761_(int level) { return m_81375_.permissionLevel >= level; }

    /**
     * Ignores broadcast; Minecraft also relays to operators when set.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) { m_81375_.m_213846_(message.get()); }
}
