// Stand-in for Bukkit's ItemStack, which no registry here serves: an amount of one material; its
// enchantments live in its meta, which is handed out and taken back as a copy.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
    private final Material type;
    private final int amount;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type)
    {
        this(type, 1);
    }

    public ItemStack(Material type, int amount)
    {
        this.type = type;
        this.amount = amount;
    }

    public Material getType()
    {
        return type;
    }

    public int getAmount()
    {
        return amount;
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level)
    {
        meta.getEnchants().put(enchantment, level);
    }

    public ItemMeta getItemMeta()
    {
        return meta.copy();
    }

    public boolean setItemMeta(ItemMeta meta)
    {
        this.meta = meta.copy();
        return true;
    }
}
