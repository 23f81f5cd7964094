// Stand-in for Forge's block events.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

/**
 * Lacks Forge's level and state; fields are public and settable.
 */
public class BlockEvent extends Event {
    public BlockPos pos;
    public Entity entity;

    public BlockPos getPos() { return pos; }

    public static class BreakEvent extends BlockEvent {
        public Player getPlayer() { return (Player) entity; }
    }

    public static class EntityPlaceEvent extends BlockEvent {
        public Entity getEntity() { return entity; }
    }
}
