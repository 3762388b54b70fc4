// Stand-in for Bukkit's Command, which no registry here serves: a command known by its name.
package org.bukkit.command;

public class Command
{
    private final String name;

    public Command(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
