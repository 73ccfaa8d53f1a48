// Stand-in for the Bukkit API.
package org.bukkit;

public interface ChatColor {
    String GREEN = "§a";
    String RED = "§c";
}
