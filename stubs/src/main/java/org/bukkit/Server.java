// Stand-in for Bukkit's Server, which no registry here serves: it loads the plugin that plugin.yml
// names, keeps the online players, and hands typed commands to the plugin. Its main plays the
// server console, reading one line at a time from standard input (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
{
    private final World world = new World("world");
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginDescriptionFile description;
    private final JavaPlugin plugin;

    public Server(File folder) throws ReflectiveOperationException
    {
        Bukkit.server = this;
        description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(folder, "plugins/" + description.getName()));
        plugin.onEnable();
    }

    public void stop()
    {
        plugin.onDisable();
    }

    public Collection<Player> getOnlinePlayers()
    {
        return players.values();
    }

    public Player getPlayer(String name)
    {
        // The lookup matches the whole name, ignoring case. Bukkit's getPlayer also falls back to
        // an online player whose name starts with the given text.
        return players.get(name.toLowerCase());
    }

    /** Hands "/label args..." to the plugin, as Bukkit does, when plugin.yml lists the label. */
    public void dispatch(CommandSender sender, String typed)
    {
        String[] words = typed.substring(1).trim().split("\\s+");
        String label = words[0].toLowerCase();
        if (description.getCommands().containsKey(label))
        {
            // The boolean that onCommand returns is dropped here; Bukkit sends the command's usage
            // from plugin.yml when it is false. Aliases listed in plugin.yml are not matched
            // either, unlike Bukkit.
            plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length));
        }
        else
        {
            sender.sendMessage("Unknown command");
        }
    }

    public void console(String line)
    {
        line = line.trim();
        String[] words = line.split("\\s+");
        Player player = words.length > 1 ? getPlayer(words[1]) : null;
        switch (words[0])
        {
            case "":
                break;
            case "join":
                players.put(words[1].toLowerCase(), new Player(words[1], at(words), this));
                break;
            case "op":
                player.setOp(true);
                break;
            case "perm":
                player.addPermission(words[2]);
                break;
            case "give":
                player.getInventory().addItem(new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
                break;
            case "move":
                player.teleport(at(words));
                break;
            case "show":
                show(player);
                break;
            default:
                if (words[0].startsWith("/"))
                {
                    dispatch(message -> System.out.println(ChatColor.stripColor(message)), line);
                }
                else
                {
                    dispatch(getPlayer(words[0]), line.substring(words[0].length()).trim());
                }
        }
    }

    private Location at(String[] words)
    {
        return new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
    }

    private void show(Player player)
    {
        String name = player.getName();
        System.out.println(name + " at " + player.getLocation() + ", " + player.getGameMode());
        List<String> held = new ArrayList<>();
        player.getInventory().getContents().forEach((material, amount) -> held.add(material + " x" + amount));
        System.out.println(name + " holds " + (held.isEmpty() ? "nothing" : String.join(", ", held)));
        for (ItemStack piece : player.getInventory().getArmorContents())
        {
            if (piece != null)
            {
                ItemMeta meta = piece.getItemMeta();
                System.out.println(ChatColor.stripColor(name + " wears " + piece.getType() + " \"" + meta.getDisplayName()
                        + "\" " + meta.getLore() + " " + meta.getEnchants()));
            }
        }
    }

    public static void main(String[] args) throws Exception
    {
        Server server = new Server(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine())
        {
            server.console(line);
        }
        server.stop();
    }
}
