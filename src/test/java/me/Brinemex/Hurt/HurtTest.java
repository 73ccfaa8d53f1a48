/*
 * Drives the plugin through the stub server: each test feeds typed lines of the form "sender
 * command args" to Bukkit.main as stdin. Players are passed as "Name:permission,..." arguments,
 * plus "+PermissionsEx" to mark that plugin enabled, and everything printed to stdout is compared.
 */
package me.Brinemex.Hurt;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Bukkit;
import org.junit.Test;

public class HurtTest {
    private static final String HURT = "Bob takes 1.0 damage\nBob < §cAmy hurt you!\nAmy < §aYou hurt Bob!\n";

    /**
     * Deleting the saved config first makes each run start from the bundled defaults; stdin and
     * stdout are replaced and never restored.
     */
    private String run(String typed, String... args) throws Exception {
        Files.deleteIfExists(Path.of("plugins/Hurt/config.yml"));
        System.setIn(new ByteArrayInputStream(typed.getBytes()));
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        Bukkit.main(args);
        return printed.toString();
    }

    @Test
    public void hurtAndHurtreloadUnderPermissionsEx() throws Exception {
        // Bob holds Hurt.reload but not Hurt.allow, so his reload succeeds and his hurt is
        // refused.
        assertEquals(HURT + "Bob < §aHurtCommand config reloaded!\nBob < §cYou dont have permission to use this command!\n",
                run("Amy hurt Bob 1\nBob hurtreload\nBob hurt Amy 1\n", "+PermissionsEx", "Amy:Hurt.allow", "Bob:Hurt.reload"));
    }

    @Test
    public void enableAndHurtWithoutPermissionsEx() throws Exception {
        // The two-word line "Amy hurt Bob" makes onCommand return false, so the stub prints the
        // command's usage.
        assertEquals(HURT + "Amy < /hurt <player> <amount>\nAmy < Can't find player Cat\n",
                run("Amy hurt Bob 1\nAmy hurt Bob\nAmy hurt Cat 1\n", "Amy", "Bob"));
        // Enabling must have written the bundled config.yml out unchanged.
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(Path.of("plugins/Hurt/config.yml")));
    }
}
