// Stand-in for the Bukkit API and a Minecraft server.
package org.bukkit;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    private static String[] arguments;

    public static Bukkit getServer() {
        return new Bukkit();
    }

    public Bukkit getPluginManager() {
        return this;
    }

    /**
     * Enabled here only when "+name" is among the main arguments.
     */
    public boolean isPluginEnabled(String name) {
        return Arrays.asList(arguments).contains("+" + name);
    }

    /**
     * Only an exact name matches here, unlike Bukkit, which also accepts a case-insensitive
     * prefix.
     */
    public static Player getPlayer(String name) {
        return Arrays.stream(arguments).map(Player::new).filter(player -> player.getName().equals(name)).findFirst().orElse(null);
    }

    public static void main(String[] args) throws Exception {
        arguments = args;
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.configFile = Path.of("plugins/" + description.get("name") + "/config.yml");
        plugin.reloadConfig();
        plugin.onEnable();
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            String[] words = input.nextLine().split(" ");
            Player sender = getPlayer(words[0]);
            if (!plugin.onCommand(sender, () -> words[1], words[1], Arrays.copyOfRange(words, 2, words.length))) {
                sender.sendMessage(((Map<String, Map<String, String>>) description.get("commands")).get(words[1]).get("usage"));
            }
        }
    }
}
