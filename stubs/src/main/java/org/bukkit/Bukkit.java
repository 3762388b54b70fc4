// Stand-in for Bukkit's Bukkit, which no registry here serves: the running server's static entry points.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit
{
    static Server server;

    public static int broadcast(String message, String permission)
    {
        int count = 0;
        for (Player player : server.getOnlinePlayers())
        {
            if (player.hasPermission(permission))
            {
                player.sendMessage(message);
                count++;
            }
        }
        return count;
    }
}
