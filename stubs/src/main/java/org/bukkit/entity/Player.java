// Stand-in for Bukkit's Player, which no registry here serves: an online player, who records and
// prints each message received. An operator holds every permission node, others only those granted.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender
{
    private final String name;
    private final Server server;
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean op;
    private final Set<String> permissions = new HashSet<>();
    private final List<String> messages = new ArrayList<>();

    public Player(String name, Location location, Server server)
    {
        this.name = name;
        this.location = location;
        this.server = server;
    }

    public String getName()
    {
        return name;
    }

    public Server getServer()
    {
        return server;
    }

    public Location getLocation()
    {
        return location;
    }

    public World getWorld()
    {
        return location.getWorld();
    }

    public boolean teleport(Location location)
    {
        this.location = location;
        return true;
    }

    public GameMode getGameMode()
    {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode)
    {
        this.gameMode = gameMode;
    }

    public PlayerInventory getInventory()
    {
        return inventory;
    }

    public void setOp(boolean op)
    {
        this.op = op;
    }

    public void addPermission(String node)
    {
        permissions.add(node);
    }

    public boolean hasPermission(String node)
    {
        // An operator passes for every node. In Bukkit, ops get only nodes whose default allows
        // ops, and non-ops also get nodes that default to true.
        return op || permissions.contains(node);
    }

    public List<String> getMessages()
    {
        return messages;
    }

    public void sendMessage(String message)
    {
        String text = ChatColor.stripColor(message);
        messages.add(text);
        System.out.println("[" + name + "] " + text);
    }
}
