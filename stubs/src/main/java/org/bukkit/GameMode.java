// Stand-in for Bukkit's GameMode, which no registry here serves.
package org.bukkit;

public enum GameMode
{
    SURVIVAL, CREATIVE, ADVENTURE
}
