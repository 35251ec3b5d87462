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
     * Uses the display name when one is set. Without one, English mode gives the material enum
     * name and otherwise the name is looked up by numeric type id.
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
            return i.getItemMeta().getDisplayName();
        }
    }
    public static String GetName(int i)
    {


            return io.Jerry.FireItem.Window.Util.Items.GetName(i);

    }

    /**
     * Always writes type (enum name), damage (a Short) and amount. Name, lore, enchantments keyed
     * by numeric id and the data byte are added only when the meta differs from an empty one.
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

            Map<Integer, Integer> E = new HashMap<Integer, Integer>();
            for (Enchantment i : im.getEnchants().keySet()) {
                E.put(i.getId(), im.getEnchants().get(i));

            }
            result.put("ench", E);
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
    public static ItemStack deserialize(Map<String,Object> result)
    {


        ItemStack result2 = new ItemStack(Material.getMaterial((String) result.get("type")));
        result2.setDurability((Short) result.get("damage"));
        result2.setAmount((int) result.get("amount"));
        ItemMeta im = result2.getItemMeta();


        if (result.containsKey("ench"))
        {


            im.setDisplayName((String) result.get("name"));
            im.setLore((List<String>) result.get("lore"));

            Map<Integer, Integer> E = (Map<Integer, Integer>) result.get("ench");
            for (int i : E.keySet()) {
                im.addEnchant(Enchantment.getById(i), E.get(i), true);
            }


            result2.setItemMeta(im);

        }

        return result2;
    }
}
