/*
 * Converts between Bukkit ItemStacks and plain maps for storage, and builds readable item names.
 * serialize always writes type, durability and amount, and adds name, lore, enchantments and data
 * only when the item has non-default meta. deserialize reads those keys back, which is how the
 * listener rebuilds a recipe's finished item.
 */
package io.Jerry.FireItem.Bukkit.Util;

import io.Jerry.FireItem.Bukkit.Main;
import io.Jerry.FireItem.Object.L;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items {

    /**
     * A custom display name wins. Otherwise L.English decides: English mode gives the Material
     * constant name, the other mode a lookup by numeric type id.
     */
    public static String GetName(ItemStack i)
    {
        ItemMeta im = i.getItemMeta();

        if (!im.hasDisplayName())
        {

            if (L.English)
            {
                return i.getType().name();
            }
            else
            {
                return io.Jerry.FireItem.Window.Util.Items.GetName(i.getTypeId());
            }

        }
        else
        {
            return im.getDisplayName();
        }
    }
    public static String GetName(int i)
    {


            return io.Jerry.FireItem.Window.Util.Items.GetName(i);

    }

    /**
     * Durability is boxed as a Short and amount as an Integer, which matches the casts in
     * deserialize. Comparing meta with null through the item factory tests whether it equals empty
     * meta, so a plain stone stack yields only the three basic keys.
     */
    public static Map<String,Object> serialize(ItemStack item)
    {
        Map<String,Object> result = new HashMap<String, Object>();
        result.put("type",item.getType().name());
        result.put("damage",item.getDurability());
        result.put("amount",item.getAmount());
        ItemMeta im = item.getItemMeta();

        if (!Bukkit.getItemFactory().equals(im, null))
        {


            result.put("name", im.getDisplayName());
            result.put("lore", im.getLore());

            // Enchantments are keyed by numeric id, so a level 3 enchantment with id 16 is stored
            // as 16 -> 3.
            Map<Integer, Integer> ench = new HashMap<Integer, Integer>();
            for (Enchantment i : im.getEnchants().keySet()) {
                ench.put(i.getId(), im.getEnchants().get(i));

            }
            result.put("ench", ench);
            result.put("data",item.getData().getData());
            Main.PL.getLogger().info("8");
        }
        return result;

    }

    /**
     * Reads back what serialize writes. "type" must be a Material name, "damage" must be a Short
     * and "amount" an Integer, or the casts throw ClassCastException. Name, lore and enchantments
     * are read when the map holds them.
     */
    public static ItemStack deserialize(Map<String,Object> map)
    {


        ItemStack item = new ItemStack(Material.getMaterial((String) map.get("type")));
        item.setDurability((Short) map.get("damage"));
        item.setAmount((int) map.get("amount"));
        ItemMeta im = item.getItemMeta();


        // serialize writes the ench key together with name and lore, so its presence means the
        // whole meta block is there. Without it the item keeps default meta.
        if (map.containsKey("ench"))
        {


            im.setDisplayName((String) map.get("name"));
            im.setLore((List<String>) map.get("lore"));

            Map<Integer, Integer> ench = (Map<Integer, Integer>) map.get("ench");
            for (int i : ench.keySet()) {
                // The true flag ignores the level limit, so stored levels above the normal maximum
                // come back unchanged.
                im.addEnchant(Enchantment.getById(i), ench.get(i), true);
            }


            item.setItemMeta(im);

        }

        return item;
    }
}
