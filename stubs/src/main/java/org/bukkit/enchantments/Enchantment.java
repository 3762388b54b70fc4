// Stand-in for Bukkit's Enchantment, which no registry here serves: the enchantments CommonCommands names.
package org.bukkit.enchantments;

public enum Enchantment
{
    DURABILITY, PROTECTION_ENVIRONMENTAL
}
