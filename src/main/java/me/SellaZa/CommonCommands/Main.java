/*
 * A Bukkit plugin whose one command handler serves many commands: saving and returning to a home,
 * game mode switches, inventory clearing, a help list, enchanted diamond armour, teleporting
 * between players, a restart broadcast, the plugin version and compacting items. Homes live in the
 * plugin config, keyed by player name. The config is written to disk on enable, on disable and
 * after each /sethome. onCommand acts only for player senders and runs every permission block in
 * turn for every command, so each block checks the typed label itself. A single command can
 * therefore produce several replies.
 */
package me.SellaZa.CommonCommands;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener

{
    /**
     * Writes to the logger shared under the name "Minecraft" rather than the plugin's own logger,
     * so these messages carry no plugin-name prefix.
     */
    Logger logger = Logger.getLogger("Minecraft");



    public void onEnable()
    {
        logger.info("CommonCommands Enabled!!! :)");
        // Writes the in-memory configuration to the plugin's config file, so the file exists on
        // disk after the first start.
        saveConfig();
    }


    public void onDisable()
    {
        logger.info("CommonCommands Disabled!!!");
        this.saveConfig();
    }


    /**
     * Picks the command by comparing commandLabel, ignoring case, against each name in sequence
     * rather than with a switch, so every block below is evaluated for every command. Returns
     * false on every path, which Bukkit treats as failed usage and answers with the command's
     * usage text from the plugin description.
     */
    public boolean onCommand(CommandSender sender, Command command, String commandLabel, String [] args)
    {
        // Non-player senders, such as the console, match no branch and go straight to the final
        // return.
        if (sender instanceof Player)
        {
            Player player = (Player) sender;
            // This check wraps every command down to /oparmour, so a player without
            // commoncommands.sethome gets only "No Permission" for all of them. Inside it, each
            // permission check's else branch runs whatever label was typed. A player lacking
            // commoncommands.gamemodec therefore also sees "No Permission" when running /home.
            if (player.hasPermission("commoncommands.sethome"))
            {

                if (commandLabel.equalsIgnoreCase("sethome"))
                {
                    // Stores whole block coordinates under the player's name, with no world. /home
                    // later uses whatever world the player is standing in, and a player at x 10.7
                    // is saved as 10.
                    getConfig().set(player.getName()+ ".x",player.getLocation().getBlockX());
                    getConfig().set(player.getName()+ ".y",player.getLocation().getBlockY());
                    getConfig().set(player.getName()+ ".z",player.getLocation().getBlockZ());
                    player.sendMessage(ChatColor.GREEN + "Home Set!");
                    this.saveConfig();
                }

                if (player.hasPermission("commoncommands.home"))
                {
                    if (commandLabel.equalsIgnoreCase("home"))
                    {
                        // getInt yields 0 for a missing path, so a player who never ran /sethome
                        // is sent to 0, 0, 0 in their current world.
                        int x = getConfig().getInt(player.getName() + ".x");
                        int y = getConfig().getInt(player.getName() + ".y");
                        int z = getConfig().getInt(player.getName() + ".z");
                        player.teleport(new Location(player.getWorld(), x, y, z));
                        player.sendMessage(ChatColor.GREEN + "Teleporting you to your Home in this world!");
                    }
                }
                else
                {
                    player.sendMessage(ChatColor.RED + "No Permission");
                }

                // Each game mode command checks its own permission node, and the mode changes at
                // once with no check of the current mode.
                if (player.hasPermission("commoncommands.gamemodec"))
                {
                    if (commandLabel.equalsIgnoreCase("gmc"))
                    {
                        player.setGameMode(GameMode.CREATIVE);
                        player.sendMessage(ChatColor.GOLD + "Gamemode Set to Creative");
                    }
                }
                else
                {
                    player.sendMessage(ChatColor.RED + "No Permission");
                }


                if (player.hasPermission("commoncommands.gamemodes"))
                {
                    if (commandLabel.equalsIgnoreCase("gms"))
                    {
                        player.setGameMode(GameMode.SURVIVAL);
                        player.sendMessage(ChatColor.GOLD + "Gamemode Set to Survival");

                    }

                }
                else
                {
                    player.sendMessage(ChatColor.RED + "No Permission");
                }


                if (player.hasPermission("commoncommands.gamemodea"))
                {
                    if (commandLabel.equalsIgnoreCase("gma"))
                    {
                        player.setGameMode(GameMode.ADVENTURE);
                        player.sendMessage(ChatColor.GOLD + "Gamemode Set to Adventure");
                    }
                }
                else
                {
                    player.sendMessage(ChatColor.RED + "No Permission");
                }


                if (player.hasPermission("commoncommands.clear"))
                {
                    if (commandLabel.equalsIgnoreCase("ci"))
                    {
                        // Sends no reply, unlike the other commands.
                        player.getInventory().clear();
                    }
                }

                else
                {
                    player.sendMessage(ChatColor.RED+ "No Permission");
                }

                if (player.hasPermission("commoncommands.help"))
                {
                    if (commandLabel.equalsIgnoreCase("cc"))
                    {
                        // The help text covers six commands; /tp, /version, /oparmour,
                        // /restartmessage and /block do not appear in it.
                        player.sendMessage(ChatColor.GREEN + "-----Common Commands Help-----");
                        player.sendMessage(ChatColor.RED+ "/sethome, Set's your home in the current World");
                        player.sendMessage(ChatColor.RED+ "/home, Teleport's you to your homes's cordinates in that world!");
                        player.sendMessage(ChatColor.RED+ "/gmc, Changes your Gamemode to Creative!");
                        player.sendMessage(ChatColor.RED + "/gms, Changes your Gamemode to Survival!");
                        player.sendMessage(ChatColor.RED + "/gma, Changes your Gamemode to Adventure!");
                        player.sendMessage(ChatColor.RED + "/ci, Clears your Inventory!");
                    }
                }
                else
                {
                    player.sendMessage(ChatColor.RED+ "No Permission");
                }


                if (player.hasPermission("commoncommands.oparmour"))
                {
                    if (commandLabel.equalsIgnoreCase("oparmour"))
                    {

                        // Builds four diamond armour pieces with unbreaking 1000 and protection
                        // 100. Levels that far above the normal maximum are accepted only through
                        // addUnsafeEnchantment. Each piece also gets a display name and a one-line
                        // lore.
                        ItemStack OPHelm = new ItemStack(Material.DIAMOND_HELMET );
                        // Empties the whole inventory before the armour is equipped, so anything
                        // the player was carrying is lost.
                        player.getInventory().clear();
                        OPHelm.addUnsafeEnchantment(Enchantment.DURABILITY, 1000);
                        OPHelm.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 100);
                        ItemMeta OPHMeta = OPHelm.getItemMeta();
                        ArrayList<String> OPHelmA = new ArrayList<>();
                        OPHMeta.setDisplayName(ChatColor.GREEN +""+ ChatColor.BOLD + "OP Helmet");
                        OPHelmA.add(ChatColor.GOLD + "OP Armour");
                        OPHMeta.setLore(OPHelmA);
                        OPHelm.setItemMeta(OPHMeta);

                        ItemStack OPChest = new ItemStack(Material.DIAMOND_CHESTPLATE);
                        ItemMeta OPCMeta = OPChest.getItemMeta();
                        ArrayList<String> OPChestA = new ArrayList<>();
                        OPCMeta.setDisplayName(ChatColor.GREEN + "OP Chestplate");
                        OPChestA.add(ChatColor.GOLD + "OP Armour");
                        OPCMeta.setLore(OPChestA);
                        OPChest.setItemMeta(OPCMeta);
                        OPChest.addUnsafeEnchantment(Enchantment.DURABILITY,1000);
                        OPChest.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 100);

                        ItemStack OPLegs = new ItemStack(Material.DIAMOND_LEGGINGS);
                        ItemMeta OPLMeta = OPLegs.getItemMeta();
                        ArrayList<String> OPLegsA = new ArrayList<>();
                        OPLMeta.setDisplayName(ChatColor.GREEN +""+ChatColor.BOLD + "OP Legs");
                        OPLegsA.add(ChatColor.GOLD+"OP Armour");
                        OPLMeta.setLore(OPLegsA);
                        OPLegs.setItemMeta(OPLMeta);
                        OPLegs.addUnsafeEnchantment(Enchantment.DURABILITY,1000);
                        OPLegs.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 100);


                        ItemStack OPBoots = new ItemStack(Material.DIAMOND_BOOTS);
                        ItemMeta OPBMeta = OPBoots.getItemMeta();
                        ArrayList<String> OPBootsA = new ArrayList<>();
                        OPBMeta.setDisplayName(ChatColor.GREEN+""+ChatColor.BOLD + "OP Boots");
                        OPBootsA.add(ChatColor.GOLD+"OP Armour");
                        OPBMeta.setLore(OPBootsA);
                        OPBoots.setItemMeta(OPBMeta);
                        OPBoots.addUnsafeEnchantment(Enchantment.DURABILITY, 1000);
                        OPBoots.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 100);


                        // Setting the armour slots replaces whatever the player was wearing there.
                        player.getInventory().setHelmet(OPHelm);
                        player.getInventory().setChestplate(OPChest);
                        player.getInventory().setLeggings(OPLegs);
                        player.getInventory().setBoots(OPBoots);
                        player.sendMessage(ChatColor.GREEN + "Here's some" + ChatColor.RED + " OP " + ChatColor.GREEN +  "Armour");

                    }
                }
                else
                {
                    player.sendMessage(ChatColor.RED + "No Permission");
                }
            }

            else
            {
                player.sendMessage(ChatColor.RED + "No Permission");
            }

            // Only players lacking commoncommands.? get a reply to /?. Players holding that
            // permission get nothing from this handler.
            if (!player.hasPermission("commoncommands.?") && commandLabel.equalsIgnoreCase("?"))
            {
                player.sendMessage(ChatColor.RED + "Sorry thats Private INFO.");
                if (!player.hasPermission("commoncommands.plugins"))
                {
                    player.sendMessage(ChatColor.RED + "Sorry thats Private INFO.");
                }
            }

            if (player.hasPermission("commoncommands.version"))
                {
                    if (commandLabel.equalsIgnoreCase("version"))
                    {
                        // Reads the version string from the plugin description file.
                        player.sendMessage(ChatColor.GREEN + "Running " + this.getDescription().getVersion());

                    }

                }

            if (player.hasPermission("commoncommands.teleport"))
            {
                    if(commandLabel.equalsIgnoreCase("tp"))
                    {
                        // The argument count picks the mode. None sends a hint. One moves the
                        // sender to the named player. Two moves the first named player to the
                        // second. Three or more do nothing.
                        if (args.length == 0)
                        {
                            player.sendMessage(ChatColor.DARK_RED + "Not enough arguments, come on argue more!!!");
                        }

                        else if (args.length == 1)
                        {
                            Player targetPlayer = player.getServer().getPlayer(args[0]);
                            // Unknown or offline player names resolve to null
                            if (targetPlayer != null)
                            {
                                // The sender takes the target's full location, including world and
                                // facing direction.
                                player.teleport(targetPlayer.getLocation());
                                player.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + "Teleportation Complete, have fun!!");
                            }
                        }
                        
                        else if (args.length == 2)
                        {
                            Player targetPlayer = player.getServer().getPlayer(args[0]);
                            Player targetPlayer1 = player.getServer().getPlayer(args[1]);
                            // If either name fails to resolve, nobody moves and no message is
                            // sent.
                            if (targetPlayer != null && targetPlayer1 != null)
                            {
                                targetPlayer.teleport(targetPlayer1.getLocation());
                                player.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + "Teleportation Complete, have fun with " + targetPlayer1.getName() + "!");
                            }
                        }
                        
                    }
            }

            else
            {
                player.sendMessage(ChatColor.RED + "No Permission");
                    }

            // Both /restartmessage and /block require this permission name, spelled exactly as
            // written here.
            if (player.hasPermission("commoncommands.serverestart"))
            {

                if (commandLabel.equalsIgnoreCase("restartmessage"))
                {
                    // Only online players holding commoncommands.serverrestartmessage receive the
                    // broadcast. That is a different node from the one checked above, so the
                    // sender may not see their own message.
                    Bukkit.broadcast(ChatColor.RED + "Server Restarting", "commoncommands.serverrestartmessage" );
                }

                if (commandLabel.equalsIgnoreCase("block"))
                {
                    // Compacts stacks of nine ores, ingots and gems into their smelted or block form
                    if (player.getInventory().contains(Material.EMERALD, 9))
                    {
                        // addItem returns the stacks it could not fit, and each leftover is
                        // dropped at the player's location. The new item is added before the nine
                        // emeralds are removed. If the inventory is full, the block lands on the
                        // ground instead of taking the space the emeralds free.
                        player.getInventory().addItem(new ItemStack(Material.EMERALD_BLOCK)).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
                        // removeItem takes nine emeralds in total, drawing from as many stacks as
                        // needed. contains above checks the same total across all slots.
                        player.getInventory().removeItem(new ItemStack(Material.EMERALD, 9));
                    }

                    // Each material compacts at most once per call. With 18 diamonds, one block is
                    // made and nine diamonds remain for the next /block.
                    if (player.getInventory().contains(Material.DIAMOND, 9))
                    {
                        player.getInventory().addItem(new ItemStack(Material.DIAMOND_BLOCK)).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
                        player.getInventory().removeItem(new ItemStack(Material.DIAMOND, 9));
                    }

                    // Ore checks come before ingot checks. So 9 iron ore and no ingots become 9
                    // ingots, and the next check then finds 9 ingots and turns them into one iron
                    // block in the same call.
                    if (player.getInventory().contains(Material.IRON_ORE, 9))
                    {
                        player.getInventory().addItem(new ItemStack(Material.IRON_INGOT, 9)).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
                        player.getInventory().removeItem(new ItemStack(Material.IRON_ORE, 9));
                    }

                    if (player.getInventory().contains(Material.IRON_INGOT, 9))
                    {
                        player.getInventory().addItem(new ItemStack(Material.IRON_BLOCK)).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
                        player.getInventory().removeItem(new ItemStack(Material.IRON_INGOT, 9));
                    }

                    // Coal follows the same pattern: nine pieces become one coal block.
                    if (player.getInventory().contains(Material.COAL, 9))
                    {
                        player.getInventory().addItem(new ItemStack(Material.COAL_BLOCK, 1)).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
                        player.getInventory().removeItem(new ItemStack(Material.COAL, 9));
                    }

                    // Gold follows the same two-step chain as iron: nine gold ore can end as one
                    // gold block within a single /block.
                    if (player.getInventory().contains(Material.GOLD_ORE, 9))
                    {
                        player.getInventory().addItem(new ItemStack(Material.GOLD_INGOT, 9)).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
                        player.getInventory().removeItem(new ItemStack(Material.GOLD_ORE, 9));
                    }

                    if (player.getInventory().contains(Material.GOLD_INGOT, 9))
                    {
                        player.getInventory().addItem(new ItemStack(Material.GOLD_BLOCK,1)).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
                        player.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 9));
                    }
                }

            }

        }



        // Every command, handled or not, reaches this line, so the usage text appears after each
        // one.
        return false;
    }






}
