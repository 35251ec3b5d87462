/*
 * Holds one player's running session: the block location, a floating Icon entity, a hologram and a
 * repeating task. The constructor sets the temperature to StartT and shows it. It then starts a
 * timer that raises the temperature every UpT seconds and ends the session once it passes BurnT.
 * equalsAdd accepts an item only if it matches the next step while the temperature is inside that
 * step's window. IsFinish and IsChance decide whether the result can be taken and whether it
 * succeeds.
 */
package io.Jerry.FireItem.Bukkit;

import com.gmail.filoghost.holographicdisplays.object.NamedHologram;
import com.gmail.filoghost.holographicdisplays.object.NamedHologramManager;

import io.Jerry.FireItem.Bukkit.Util.Items;
import io.Jerry.FireItem.Bukkit.Util.Vactor;
import io.Jerry.FireItem.Object.FireItem;
import io.Jerry.FireItem.Object.ItemStep;
import io.Jerry.FireItem.Object.L;

import org.bukkit.Bukkit;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class FireItemCache   {
	public Vactor Location;
	public Item Icon;
	public Player player;
	public FireItem FI;
	/**
	 * Number of steps completed, which is also the index of the next step in FI.Step.
	 */
	public int Done = 0;
	public int T = 0;
	/**
	 * Scheduler id kept so Config.UnRegister can cancel the timer.
	 */
	public int Task;
	public	NamedHologram hologram;
	
	
	public FireItemCache(Vactor v,Item i,Player p,FireItem fI){
		this.Location = v;
		Icon = i;
		player = p;
		FI = fI;
		T = fI.StartT;
		//===========HOLO============
		hologram = new NamedHologram(v.getLocation().add(0.5, 2, 0.5), p.getName()+L.get("的溫度文字(暫存)"));
		NamedHologramManager.addHologram(hologram);
		hologram.appendTextLine((L.English?"":"溫度 ")+T+"℃");
		hologram.appendTextLine(L.get("燒煉進度")+"0%");
		hologram.refreshAll();
		
		// Delay 0 and a period of UpT*20 ticks, i.e. UpT seconds at 20 ticks per second; UpT 3
		// gives a tick every 60 ticks.
		Task = new BukkitRunnable(){
			@Override
			public void run() {
				
				// The check uses last tick's temperature: with BurnT 200, reaching 201 ends the
				// session on the following tick.
				if(FI.BurnT<T){
					Bukkit.broadcastMessage("玩家"+p.getDisplayName()+"§a使用燒煉爐時燒壞了，§4精煉失敗§a§l！");
					Config.UnRegister(FireItemCache.this);
				}else{
					
					// Math.random()*3+4 lies in [4,7), so the cast adds 4, 5 or 6.
					T+=(int)(Math.random()*3+4);
					hologram.setLine(0, (L.English?"":"溫度 ")+T+"℃");
					// Lines appended by equalsAdd start at index 2, and one is removed per tick,
					// so added-item notes fade out one at a time.
					if(hologram.getLinesLength()>=3)hologram.removeLine(2);
					if(IsFinish()){
						hologram.setLine(1 , "§a"+L.get("完成"));
					}
					
					hologram.refreshAll();
					
					Icon.teleport(Location.getLocation().add(0.5, 1, 0.5));
				}
			}
		}.runTaskTimer(Main.PL,0, FI.UpT*20).getTaskId();
		
		}
	
	public boolean equalsAdd(ItemStack i){
		// Once every step is done, no further item is accepted.
		if(FI.Step.size()<=Done)return false;
		ItemStep IS = FI.Step.get(Done);
		Main.PL.getLogger().info(Done+" "+(IS==null?"null":"Yes"));
		ItemMeta IM = i.getItemMeta();
		// A stack with a display name must equal ItemName exactly; a stack without one skips this
		// name test.
		if(IM!=null&&IM.getDisplayName()!=null&&!IM.getDisplayName().equals(IS.ItemName)){
			Main.PL.getLogger().info("FALSE");
			return false;
			}
		// The amount must be exact, the type id must match, and T must fall in the inclusive range
		// MinT..MaxT.
		if(i.getAmount()==IS.ItemAmount&&i.getTypeId()==IS.ItemType&&(IS.MinT<=T&&IS.MaxT>=T)){
			Done++;
			// Progress tops out at 80%; e.g. 2 of 3 steps gives 80*2/3 = 53 with integer division.
			hologram.setLine(1 , L.get("燒煉進度")+(80*Done/FI.Step.size())+"%");
			hologram.appendTextLine("§a"+L.get("加入了")+Items.GetName(i));
			hologram.refreshAll();
			
			return true;
		}
		return false;
	}
	
	public boolean isUsing(Vactor V){
		
		int x = V.x;
		int y = V.y;
		int z = V.z;
		String world = V.w;
		Vactor Top = new Vactor(world,x,y+1,z);
		Vactor Top2 = new Vactor(world,x,y+2,z);
		// True when the session's block is V itself or one or two blocks above it, compared
		// through toString.
		if(Location.toString().equals(V.toString())||Location.toString().equals(Top.toString())||Location.toString().equals(Top2.toString()))return true;
		return false;
	}
	
	public boolean IsFinish(){
		if(FI.getStep().size()==Done&&FI.TakeT<=T)return true;
		return false;
	}
	public boolean IsChance(){
		// With Chance 70, the random value in [0,100) falls below it about 70% of the time.
		if(Math.random()*100<FI.Chance){
			return true;
		}
		return false;
	}
}
