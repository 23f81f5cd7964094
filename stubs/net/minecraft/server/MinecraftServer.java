// Stand-in for the Minecraft server: loads the mod, then plays standard input.
package net.minecraft.server;

import com.telvovex.griefprotection.GriefProtectionMod;
import com.telvovex.griefprotection.ProtectionEvents;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Scanner;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class MinecraftServer {
    private final RegisterCommandsEvent commands = new RegisterCommandsEvent();
    private final PlayerList playerList = new PlayerList();

    public static class PlayerList extends LinkedHashMap<String, ServerPlayer> {
        public Collection<ServerPlayer> m_11314_() { return values(); }
    }

    public MinecraftServer() {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(new IEventBus());
        new GriefProtectionMod(context);
        MinecraftForge.EVENT_BUS.register(ProtectionEvents.class);
        context.getModEventBus().post(new FMLCommonSetupEvent());
        MinecraftForge.EVENT_BUS.post(commands);
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    public PlayerList m_6846_() { return playerList; }

    public void run(String line) {
        // Unlike a real server, input is text lines of player, x, y, z and an optional action; the
        // limit of 5 keeps a command's spaces inside the last word.
        String[] words = line.trim().split(" ", 5);
        String action = words.length > 4 ? words[4] : "";
        try {
            BlockPos position = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
            ServerPlayer player = playerList.computeIfAbsent(words[0], name -> new ServerPlayer());
            player.name = words[0];
            player.position = position;
            if (action.equals("op")) {
                player.permissionLevel = 4;
            } else if (action.startsWith("/")) {
                commands.getDispatcher().execute(action.substring(1), new CommandSourceStack(player));
            } else if (action.matches("break|place")) {
                BlockEvent event = action.equals("break") ? new BlockEvent.BreakEvent() : new BlockEvent.EntityPlaceEvent();
                event.pos = position;
                event.entity = player;
                System.out.println(words[0] + " " + action + (MinecraftForge.EVENT_BUS.post(event) ? " cancelled" : " done"));
            } else if (!action.isEmpty()) {
                throw new IllegalArgumentException("Unknown action: " + action);
            }
        } catch (RuntimeException e) {
            System.out.println(words[0] + ": " + (words.length < 4 ? "expected <player> <x> <y> <z>" : e.getMessage()));
        }
        // Both tick phases follow every line, even one that failed, so one line stands for one
        // tick of the real server.
        for (TickEvent.Phase phase : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(phase, this));
    }

    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) server.run(input.nextLine());
    }
}
