// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final List<String> words;

    public Player(String argument) {
        words = List.of(argument.split("[:,]"));
    }

    public String getName() {
        return words.get(0);
    }

    public boolean hasPermission(String permission) {
        // Grants only permissions listed after the name in the argument.
        return words.indexOf(permission) > 0;
    }

    public void sendMessage(String message) {
        System.out.println(getName() + " < " + message);
    }

    public void damage(double amount) {
        System.out.println(getName() + " takes " + amount + " damage");
    }
}
