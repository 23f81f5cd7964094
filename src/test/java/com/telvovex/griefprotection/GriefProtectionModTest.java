/*
 * Runs scripted player lines through the stub server and compares everything they print with an
 * expected transcript of messages and block results.
 */
package com.telvovex.griefprotection;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class GriefProtectionModTest {
    /**
     * Built once and shared by both tests, so whatever the mod keeps between calls is common to
     * both.
     */
    static final MinecraftServer SERVER = new MinecraftServer();

    static String play(String... lines) {
        var output = new ByteArrayOutputStream();
        // Standard output is redirected and not restored, because the stubs report through
        // println; each call starts a fresh buffer.
        System.setOut(new PrintStream(output));
        for (String line : lines) SERVER.run(line);
        return output.toString();
    }

    @Test
    void operatorZone() {
        // The quoted "A B" is one word to the dispatcher, so it arrives as the single owner name
        // echoed in later messages.
        assertEquals("""
            E: Unknown or incomplete command: gp_protect 5 E
            O: Integer must be from 1 to 1000, found 0
            O: Grief protection ENABLED around your location (radius: 10) by A B
            O: You entered a protected area. Owner: A B
            B: You cannot break blocks here. Protected by A B
            B break cancelled
            B: You entered a protected area. Owner: A B
            B place done
            B: You left the protected area. Owner: A B
            O: Grief protection DISABLED
            B break done
            """, play("E 9 0 9 /gp_protect 5 E", "O 0 0 50 op", "O 0 0 50 /gp_protect 0 O", "O 0 0 50 /gp_protect 10 \"A B\"",
            "B 6 0 58 break", "B 7 0 58 place", "O 0 0 50 /gp_unprotect", "B 0 0 50 break"));
    }

    @Test
    void spawnSquare() {
        assertEquals("S: This area is protected!\nS break cancelled\nS place done\n", play("S 10 0 -10 break", "S 11 0 0 place"));
    }
}
