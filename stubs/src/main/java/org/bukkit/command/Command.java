// Stand-in for the Bukkit API.
package org.bukkit.command;

public interface Command {
    String getName();
}
