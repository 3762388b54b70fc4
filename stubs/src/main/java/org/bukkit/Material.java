// Stand-in for Bukkit's Material, which no registry here serves: the materials CommonCommands names.
package org.bukkit;

public enum Material
{
    DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS,
    EMERALD, EMERALD_BLOCK, DIAMOND, DIAMOND_BLOCK, COAL, COAL_BLOCK,
    IRON_ORE, IRON_INGOT, IRON_BLOCK, GOLD_ORE, GOLD_INGOT, GOLD_BLOCK
}
