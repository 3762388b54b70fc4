// Stand-in for Bukkit's World, which no registry here serves: a world known by its name.
package org.bukkit;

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
}
