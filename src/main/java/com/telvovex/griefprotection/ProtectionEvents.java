/*
 * Blocks breaking and placing within a fixed square around one hard-coded centre, apart from the
 * zone and commands in GriefProtectionMod. The class annotation registers its static handlers on
 * the Forge event bus, so they run alongside the other class's handlers for the same events, and
 * either one can cancel an event.
 */
package com.telvovex.griefprotection;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ProtectionEvents {
    /**
     * These values are fixed at compile time, and the commands do not change them.
     */
    private static final int PROTECTED_RADIUS = 10;
    private static final int CENTER_X = 0;
    private static final int CENTER_Z = 0;

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        BlockPos pos = event.getPos();
        Player player = event.getPlayer();

        // Both offsets being at most 10 covers a 21 by 21 column from -10 to 10. A position with
        // offsets 10 and -10 is blocked, while an offset of 11 is not.
        int dx = Math.abs(pos.m_123341_() - CENTER_X);
        int dz = Math.abs(pos.m_123343_() - CENTER_Z);

        // Square area around the fixed center
        if (dx <= PROTECTED_RADIUS && dz <= PROTECTED_RADIUS) {
            event.setCanceled(true);
            player.m_213846_(Component.m_237113_("This area is protected!"));
        }
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Placements by entities that are not players are not checked.
        if (!(event.getEntity() instanceof Player player)) return;
        BlockPos pos = event.getPos();

        int dx = Math.abs(pos.m_123341_() - CENTER_X);
        int dz = Math.abs(pos.m_123343_() - CENTER_Z);

        if (dx <= PROTECTED_RADIUS && dz <= PROTECTED_RADIUS) {
            event.setCanceled(true);
            player.m_213846_(Component.m_237113_("This area is protected!"));
        }
    }
}
