/*
 * Bukkit listener that runs the cauldron refining sessions held in Config's shared cache. It
 * blocks changes to an active oven and keeps its marker item from despawning or being picked up.
 * Right-clicking a valid oven with no session and a recognised book starts one: the book is
 * dropped as the marker, registered, and lifted above the cauldron. With a session, right-clicking
 * feeds materials into it. Left-clicking the session's block ends it, giving the finished item or
 * a failure broadcast.
 */
package io.Jerry.FireItem.Bukkit;

import io.Jerry.FireItem.Bukkit.Util.Furnace;
import io.Jerry.FireItem.Bukkit.Util.Items;
import io.Jerry.FireItem.Bukkit.Util.Vactor;
import io.Jerry.FireItem.Object.FireItem;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ItemDespawnEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerListener implements Listener {

    /**
     * Cancels breaking the registered cauldron or either of the two blocks under it.
     * Furnace.isUsing does the offset matching.
     */
    @EventHandler
    public void UnBreak(BlockBreakEvent e)
    {
        if (Furnace.isUsing(new Vactor(e.getBlock())))
        {
            e.setCancelled(true);
        }
    }

    /**
     * Applies the same three-position check to placement, so nothing can be put into those spots.
     */
    @EventHandler
    public void UnPlace(BlockPlaceEvent e)
    {
        if (Furnace.isUsing(new Vactor(e.getBlock())))
        {
            e.setCancelled(true);
        }
    }


    /**
     * Keeps the dropped book that marks an active oven from despawning. The match is by entity
     * UUID.
     */
    @EventHandler
    public void UnDespawn(ItemDespawnEvent e)
    {
        if (Furnace.isIcon(e.getEntity()))
        {
            e.setCancelled(true);
        }
    }

    /**
     * Stops every player, the session owner included, from picking the marker item up.
     */
    @EventHandler
    public void UnPickUp(PlayerPickupItemEvent e)
    {
        if (Furnace.isIcon(e.getItem()))
        {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void Click(PlayerInteractEvent e)
    {
        Player p = e.getPlayer();

        if (e.getAction() == Action.RIGHT_CLICK_BLOCK)
        {

            if (p.getItemInHand() == null)
            {
                return;
            }


            final Block clickedBlock = e.getClickedBlock();


            // Only a full cauldron on fire on netherrack, with air above, reacts. Any other block
            // leaves the event untouched.
            if (!Furnace.IsOven(clickedBlock))
            {
                return;
            }


            // A player who already has a session takes this branch, so a second session can never
            // start here. The book branch runs only when no session exists.
            final FireItemCache FIC = Config.getUsingCache(p);
            if (FIC != null)
            {

                // Clicking some other oven is ignored and the event is not cancelled.
                if (!FIC.isUsing(new Vactor(clickedBlock)))
                {
                    return;
                }

                e.setCancelled(true);


                // A matching material is consumed with a fizz. A wrong one is also consumed, but
                // it ends the session and announces the failure to the whole server.
                if (FIC.equalsAdd(p.getItemInHand()))
                {

                    p.playSound(p.getLocation(), "random.fizz", 1, 1);

                    p.setItemInHand(null);

                    //清空手上
                }
                else
                {
                    Config.UnRegister(FIC);
                    Bukkit.broadcastMessage("玩家" + p.getName() + "§a使用燒煉爐時放錯材料，§4精煉失敗§a§l！");
                    p.playSound(p.getLocation(), "fireworks.blast", 1, 1);

                    p.setItemInHand(null);

                    //清空手上
                }


            }
            else
            {

                // With no session, the held item starts one only if Config recognises it as the
                // book of some FireItem.
                final FireItem FI = Config.getByBook(p.getItemInHand());
                if (FI != null)
                {

                    e.setCancelled(true);


                    // The drop is built from the held stack, which is why the hand is cleared only
                    // afterwards.
                    final Item droppedItem = clickedBlock.getWorld().dropItemNaturally(clickedBlock.getLocation(), p.getItemInHand());
                    Config.Register(new Vactor(clickedBlock), droppedItem, p, FI);

                    p.playSound(p.getLocation(), "random.anvil_land", 1, 1);


                    p.setItemInHand(null);


                    // After 20 ticks (one second at the normal rate) the marker moves to the block
                    // centre two blocks up. A cauldron at 10,64,-3 puts it at 10.5,66,-2.5, above
                    // the air block IsOven requires.
                    new BukkitRunnable()
                    {
                        @Override
                        public void run()
                        {

                            droppedItem.teleport(new Location(clickedBlock.getWorld(), clickedBlock.getX() + 0.5, clickedBlock.getY() + 2, clickedBlock.getZ() + 0.5));
                        }
                    }.runTaskLater(Main.PL, 20);

                }

            }
        }
        else if (e.getAction() == Action.LEFT_CLICK_BLOCK)
        {
            // Left-clicking the session's own block always ends the session. The branches below
            // only choose the reward or the failure message, and then the session is unregistered
            // and the click cancelled.
            try {

                FireItemCache FIC = Config.getUsingCache(p);

                if (FIC == null)
                {
                    return;
                }

                if (FIC.isUsing(new Vactor(e.getClickedBlock())))
                {
                    // The reward needs both IsFinish and IsChance. Extracting early or losing the
                    // chance roll gives nothing.
                    if (FIC.IsFinish())
                    {
                        if (FIC.IsChance())
                        {

                            // The reward is rebuilt from the Done map of the player's recipe
                            // through Items.deserialize and added to the inventory.
                            ItemStack item = Items.deserialize(Config.getUsing(p).Done);

                            Bukkit.broadcastMessage("玩家" + p.getDisplayName() + "§a使用燒煉爐合成" + Items.GetName(item) + "，§4精煉成功§a§l！");

                            p.getInventory().addItem(item);

                            p.playSound(p.getLocation(), "random.levelup", 1, 1);
                        }
                        else
                        {
                            Config.UnRegister(FIC);
                            Bukkit.broadcastMessage("玩家" + p.getDisplayName() + "§a使用燒煉爐時不夠好運，§4精煉失敗§a§l！");
                            p.playSound(p.getLocation(), "note.bassattack", 1, 1);
                        }
                    }
                    else
                    {
                        Config.UnRegister(FIC);
                        Bukkit.broadcastMessage("玩家" + p.getDisplayName() + "§a使用燒煉爐時過早提取材料，§4精煉失敗§a§l！");
                        p.playSound(p.getLocation(), "note.bassattack", 1, 1);
                    }
                    Config.UnRegister(FIC);
                    e.setCancelled(true);
                }
            }
            catch (Exception ex)
            {
                // Any exception from the lookups or from rebuilding the item is printed and
                // swallowed, so event handling continues.
                ex.printStackTrace();
            }
        }
    }
}
