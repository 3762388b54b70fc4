// Stand-in for Bukkit's PlayerInventory, which no registry here serves: the amount held of each
// material, with no limit, and the four armour slots.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class PlayerInventory
{
    private final Map<Material, Integer> contents = new EnumMap<>(Material.class);
    private final ItemStack[] armour = new ItemStack[4];

    /**
     * This returns a live map of material to amount, not Bukkit's array of stack-limited slots.
     */
    public Map<Material, Integer> getContents()
    {
        return contents;
    }

    public ItemStack[] getArmorContents()
    {
        return armour;
    }

    public boolean contains(Material material, int amount)
    {
        return contents.getOrDefault(material, 0) >= amount;
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack item)
    {
        contents.merge(item.getType(), item.getAmount(), Integer::sum);
        // With no limit, nothing is left over.
        return new HashMap<>();
    }

    public void removeItem(ItemStack item)
    {
        int left = contents.getOrDefault(item.getType(), 0) - item.getAmount();
        if (left > 0)
        {
            contents.put(item.getType(), left);
        }
        else
        {
            contents.remove(item.getType());
        }
    }

    public void clear()
    {
        contents.clear();
        Arrays.fill(armour, null);
    }

    public void setHelmet(ItemStack item)
    {
        armour[0] = item;
    }

    public void setChestplate(ItemStack item)
    {
        armour[1] = item;
    }

    public void setLeggings(ItemStack item)
    {
        armour[2] = item;
    }

    public void setBoots(ItemStack item)
    {
        armour[3] = item;
    }
}
