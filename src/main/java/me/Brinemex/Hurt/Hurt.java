/*
 * A Bukkit plugin that lets a command sender damage a named online player by a given amount, then
 * sends both of them messages built from config templates. onEnable makes sure the config file
 * exists, and onCommand handles the reload command and the hurt command. Permission checks run
 * only while PermissionsEx is enabled; otherwise the hurt command runs with no permission check.
 * Templates are read from config on every call, so a reload takes effect on the next command.
 */
package me.Brinemex.Hurt;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Hurt extends JavaPlugin {

    public void onEnable() {
        // Copying defaults and then saving writes the bundled PlayerHurt and TheSender keys into
        // the data-folder config when they are not already there.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel, final String[] args) {
        //HurtCommandReload
        if((Bukkit.getServer().getPluginManager().isPluginEnabled("PermissionsEx"))) {
            if(sender.hasPermission("Hurt.reload")) {
                if(cmd.getName().equalsIgnoreCase("hurtreload")) {
                    reloadConfig();
                    sender.sendMessage(ChatColor.GREEN + "HurtCommand config reloaded!");
                    return true;
                }
            }
        }
        String rawPlayerHurt = getConfig().getString("PlayerHurt");
        // Each & becomes the section sign so config authors can write colour codes; the next step
        // turns a doubled && back into a literal &, so "&aHi && bye" ends up as "§aHi & bye".
        String ampPlayerHurt = rawPlayerHurt.replaceAll("&", "§");
        String playerhurt = ampPlayerHurt.replaceAll("§§", "&");
        String rawHurtSender = getConfig().getString("TheSender");
        String ampHurtSender = rawHurtSender.replaceAll("&", "§");
        String hurtsender = ampHurtSender.replaceAll("§§", "&");
        if((Bukkit.getServer().getPluginManager().isPluginEnabled("PermissionsEx"))) {
            if(sender.hasPermission("Hurt.allow")) {
                if(cmd.getName().equalsIgnoreCase("hurt")) {
                    // Returning false makes Bukkit show the command's usage text.
                    if(args.length != 2) {
                        return false;
                    }
                    if(Bukkit.getPlayer(args[0]) != null) {
                        try
                        {
                            Player playerToHurt = Bukkit.getPlayer(args[0]);
                            // The amount is parsed before any damage is dealt, so an input like
                            // "abc" is caught below with no damage and no template messages, while
                            // "2.5" is accepted.
                            double damageAmount = Double.parseDouble(args[1]);
                            playerToHurt.damage(damageAmount);
                            // <sender> is replaced with the sender's name, and <playerhurt> with
                            // args[0] exactly as typed, not the matched player's own name.
                            playerToHurt.sendMessage(playerhurt.replace("<sender>", sender.getName()).replace("<playerhurt>", args[0]));
                            sender.sendMessage(hurtsender.replace("<sender>", sender.getName()).replace("<playerhurt>", args[0]));
                        }
                        catch (final NumberFormatException exception) //wrong argument, not a number
                        {
                            sender.sendMessage(ChatColor.RED + args[1] + " is not a valid number!");
                        }
                    } else {
                        sender.sendMessage("Can't find player " + args[0]);
                    }
                }
            } else {
                sender.sendMessage(ChatColor.RED + "You dont have permission to use this command!");
            }
        } else {
            // This is the same flow as the permission branch above, minus the Hurt.allow check.
            if(cmd.getName().equalsIgnoreCase("hurt")) {
                if(args.length != 2) {
                    return false;
                }
                if(Bukkit.getPlayer(args[0]) != null) {
                    try
                    {
                        Player playerToHurt = Bukkit.getPlayer(args[0]);
                        double damageAmount = Double.parseDouble(args[1]);
                        playerToHurt.damage(damageAmount);
                        playerToHurt.sendMessage(playerhurt.replace("<sender>", sender.getName()).replace("<playerhurt>", args[0]));
                        sender.sendMessage(hurtsender.replace("<sender>", sender.getName()).replace("<playerhurt>", args[0]));
                    }
                    catch (final NumberFormatException exception) //wrong argument, not a number
                    {
                        sender.sendMessage(ChatColor.RED + args[1] + " is not a valid number!");
                    }
                } else {
                    sender.sendMessage("Can't find player " + args[0]);
                }
            }
        }
        return true;
    }
}
