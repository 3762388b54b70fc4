// Stand-in for Bukkit's World, which no registry here serves: a world known by its name.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World
{
    private final String name;

    public World(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void dropItem(Location location, ItemStack item)
    {
        System.out.println(item.getType() + " x" + item.getAmount() + " dropped at " + location);
    }
}
