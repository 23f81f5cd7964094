/*
 * Keeps one switchable circular protection zone in static fields, which two server commands set
 * and clear, and uses it to cancel block breaking and placing by server players inside the zone. A
 * server tick handler checks each online player's position against the zone and a set of player
 * ids, so it sends one message on entry and one on exit. The command handlers write the zone
 * state, and the block event handlers and the tick handler read it.
 */
package com.telvovex.griefprotection;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.logging.LogUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod("griefprotection")
public class GriefProtectionMod {
    public static final String MODID = "griefprotection";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Zone state is static and shared by every handler. It starts disabled, so no event is blocked
     * until gp_protect runs.
     */
    public static boolean protectionEnabled = false;
    public static int protectionRadius = 10;
    public static BlockPos protectionCenter = BlockPos.f_121853_;
    public static String protectionOwner = "Unknown";

    /**
     * Ids of players last seen inside the zone. An id is added on entry and removed on exit, so
     * each crossing sends one message rather than one per tick.
     */
    private final Set<UUID> playersInside = new HashSet<>();

    public GriefProtectionMod(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        modEventBus.addListener(this::commonSetup);
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("GriefProtectionMod loaded.");
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Server is starting...");
    }

    @SubscribeEvent
    public void registerCommands(RegisterCommandsEvent event) {
        // gp_protect takes a radius from 1 to 1000 and an owner string, and the source must pass
        // the requires check with 2. A radius of 1000 gives a squared bound of 1,000,000, which
        // fits in int in the zone test.
        event.getDispatcher().register(
        Commands.m_82127_("gp_protect")
            .requires(cs -> cs.m_6761_(2))
            .then(Commands.m_82129_("radius", IntegerArgumentType.integer(1, 1000))
                .then(Commands.m_82129_("owner", StringArgumentType.string())
                    .executes(ctx -> {
                        ServerPlayer player = ctx.getSource().m_81375_();
                        protectionRadius = IntegerArgumentType.getInteger(ctx, "radius");
                        // The zone centre is the issuing player's own position when the command
                        // runs.
                        protectionCenter = player.m_20183_();
                        protectionOwner = StringArgumentType.getString(ctx, "owner");
                        protectionEnabled = true;
                        // Clearing the set makes the next tick check every player against the new
                        // zone, so players already inside it get an entry message.
                        playersInside.clear();

                        ctx.getSource().m_288197_(() -> Component.m_237113_(
                            "Grief protection ENABLED around your location (radius: " + protectionRadius + ") by " + protectionOwner),
                            true);
                        return 1;
                    })))
    );

    event.getDispatcher().register(
        Commands.m_82127_("gp_unprotect")
            .requires(cs -> cs.m_6761_(2))
            .executes(ctx -> {
                protectionEnabled = false;
                // This clear means a later gp_protect starts with no player marked inside. The
                // tick handler returns early while protection is disabled, so no exit messages are
                // sent.
                playersInside.clear();
                ctx.getSource().m_288197_(() -> Component.m_237113_("Grief protection DISABLED"), true);
                return 1;
            })
    );
}


    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!protectionEnabled) return;
        // Breaks by anything that is not a ServerPlayer are not checked.
        if (event.getPlayer() instanceof ServerPlayer player) {
            if (isInProtectedZone(event.getPos())) {
                event.setCanceled(true);
                player.m_213846_(Component.m_237113_("You cannot break blocks here. Protected by " + protectionOwner));
            }
        }
    }

    @SubscribeEvent
    public void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (!protectionEnabled) return;
        if (event.getEntity() instanceof ServerPlayer player) {
            if (isInProtectedZone(event.getPos())) {
                event.setCanceled(true);
                player.m_213846_(Component.m_237113_("You cannot place blocks here. Protected by " + protectionOwner));
            }
        }
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // The handler does its work once per tick, in the END phase, and does nothing while
        // protection is disabled.
        if (!protectionEnabled || event.phase != TickEvent.Phase.END) return;

        for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
            boolean inZone = isInProtectedZone(player.m_20183_());
            boolean wasInZone = playersInside.contains(player.m_20148_());

            if (inZone && !wasInZone) {
                player.m_213846_(Component.m_237113_("You entered a protected area. Owner: " + protectionOwner));
                playersInside.add(player.m_20148_());
            } else if (!inZone && wasInZone) {
                player.m_213846_(Component.m_237113_("You left the protected area. Owner: " + protectionOwner));
                playersInside.remove(player.m_20148_());
            }
        }
    }

    // Circular check on the X/Z plane; height is ignored.
    private boolean isInProtectedZone(BlockPos pos) {
        // With radius 10, offsets of 6 and 8 give 36 + 64 = 100, which is not above 100, so the
        // position is inside. Offsets of 8 and 7 give 113, which is outside. The offsets are held
        // as double, so squaring them cannot overflow int.
        double dx = pos.m_123341_() - protectionCenter.m_123341_();
        double dz = pos.m_123343_() - protectionCenter.m_123343_();
        return dx * dx + dz * dz <= protectionRadius * protectionRadius;
    }
}
