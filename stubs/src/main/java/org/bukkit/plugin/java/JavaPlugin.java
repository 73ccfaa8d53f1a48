// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    public Path configFile;
    private final Map<String, Object> defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
    private Map<String, Object> values;

    public abstract void onEnable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    /**
     * Returns the plugin itself here, unlike Bukkit, which returns a FileConfiguration.
     */
    public JavaPlugin getConfig() {
        return this;
    }

    public JavaPlugin options() {
        return this;
    }

    public void copyDefaults(boolean copy) {
        if (copy) {
            defaults.forEach(values::putIfAbsent);
        }
    }

    public String getString(String path) {
        return (String) values.getOrDefault(path, defaults.get(path));
    }

    public void saveConfig() {
        try {
            Files.createDirectories(configFile.getParent());
            Files.writeString(configFile, new Yaml().dumpAsMap(values));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void reloadConfig() {
        try {
            values = new Yaml().load(Files.exists(configFile) ? Files.readString(configFile) : "{}");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
