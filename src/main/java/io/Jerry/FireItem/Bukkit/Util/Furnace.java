/*
 * Static helpers that recognise the oven structure and query Config.Cache, the shared list of
 * active sessions, by block position, marker item or player. PlayerListener uses them to guard
 * blocks and items and to start sessions. Each query is a linear scan of the cache.
 */
package io.Jerry.FireItem.Bukkit.Util;

import io.Jerry.FireItem.Bukkit.Config;
import io.Jerry.FireItem.Bukkit.FireItemCache;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;

public class Furnace {

    // cauldron (data 3) over fire over netherrack, with air above
    public static boolean IsOven(Block b)
    {
        Block below = b.getWorld().getBlockAt(b.getX(), b.getY() - 1, b.getZ());
        Block b2below = below.getWorld().getBlockAt(b.getX(), b.getY() - 2, b.getZ());
        Block above = below.getWorld().getBlockAt(b.getX(), b.getY() + 1, b.getZ());


        if (!(b.getType() == Material.CAULDRON && below.getType() == Material.FIRE && b2below.getType() == Material.NETHERRACK))
        {
            return false;
        }
        else if (!(above.getType() == Material.AIR))
        {
            return false;
        }


        if (b.getData() != 3)
        {
            return false;
        }

        return true;

    }



    public static boolean isUsing(Vactor v)
    {

        int x = v.x;
        int y = v.y;
        int z = v.z;
        String w = v.w;

        // A block counts as in use when a session sits at it or one or two blocks above it. A
        // session at y 64 makes the fire at 63 and the netherrack at 62 match through top and
        // top2.
        Vactor top = new Vactor(w,x,y + 1,z);
        Vactor top2 = new Vactor(w,x,y + 2,z);

        for (FireItemCache FIC : Config.Cache)
        {
            Vactor fv = FIC.Location;
            if (fv.equals(v) || fv.equals(top) || fv.equals(top2))
            {
                return true;
            }
        }



        return false;
    }
    public static boolean isIcon(Item e)
    {

        // Matches by entity UUID rather than object identity, so a different Item handle for the
        // same entity still counts.
        for (FireItemCache FIC : Config.Cache)
        {
            if (FIC.Icon.getUniqueId().equals(e.getUniqueId()))
            {
                return true;
            }
        }

        return false;
    }
    /**
     * Player overload: true when any cached session's player equals p.
     */
    public static boolean isUsing(Player p)
    {

        for (FireItemCache FIC : Config.Cache)
        {
            if (FIC.player.equals(p))
            {
                return true;
            }
        }

        return false;
    }

}
