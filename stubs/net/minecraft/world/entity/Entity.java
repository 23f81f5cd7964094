// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class Entity {
    public String name;
    public BlockPos position;

    public BlockPos m_20183_() { return position; }

    /**
     * Name-derived; Minecraft keeps a stored UUID instead.
     */
    public UUID m_20148_() { return UUID.nameUUIDFromBytes(name.getBytes()); }

    public void m_213846_(Component message) { System.out.println(name + ": " + message.text()); }
}
