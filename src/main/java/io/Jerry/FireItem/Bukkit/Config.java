/*
 * Keeps two shared static registries: the FireItem definitions read from serialized .fi files in
 * plugins/FireItem, and the FireItemCache sessions currently running, found by player. load
 * rebuilds the definition list and writes each loaded item back through Save, which overwrites the
 * file at the item's Path. Register creates a session, which starts its own timer and hologram.
 * UnRegister tears all of that down and drops the session from Cache.
 */
package io.Jerry.FireItem.Bukkit;

import com.google.common.collect.Lists;

import io.Jerry.FireItem.Bukkit.Util.Items;
import io.Jerry.FireItem.Bukkit.Util.Vactor;
import io.Jerry.FireItem.Object.FireItem;
import io.Jerry.FireItem.Object.L;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Config {
	/**
	 * Replaced wholesale by load. Names in it are unique because load skips any file whose name is
	 * already present.
	 */
	public static List<FireItem> list = Lists.newArrayList();
	/**
	 * Register adds without checking for an existing entry, so a player could have two; the
	 * per-player lookups return the first one.
	 */
	public static List<FireItemCache> Cache = Lists.newArrayList();
	
	
	/**
	 * 取得FireItem
	 * @param  Name 名稱
	 * @return null 沒有這個名稱
	 */
	public static FireItem getFireItem(String Name){
		 // Linear scan with a case-sensitive exact match; the first match wins.
		 for(FireItem FI : list)
			 if(FI.Name.equals(Name))
				 return FI;
		 return null;
	}
	
	
	/**
	 * 取得FireItem
	 * @param  i 藍圖
	 * @return null 沒有這個藍圖
	 */
	public static FireItem getByBook(ItemStack i){
		 // Deserializes each blueprint on every call and compares with ItemStack.equals, so the
		 // held stack must match the stored one, amount included.
		 for(FireItem FI : list)
			   if(Items.deserialize(FI.Book).equals(i))
				   return FI;
		 return null;
	}
	
	
	/**
	 * 取得玩家正在使用的FireIem
	 * @param  p 玩家
	 * @return null 沒有正在使用
	 */
	public static FireItem getUsing(Player p){
		 for(FireItemCache FIC : Cache)
			 if(FIC.player.equals(p))
				 return FIC.FI;
		 return null;
	}

	
	/**
	 * 取得cache
	 * @param  p 玩家
	 * @return null 沒有正在使用
	 */
	public static FireItemCache getUsingCache(Player p){
		 for(FireItemCache FIC : Cache)
			 if(FIC.player.equals(p))
				 return FIC;
		 return null;
	}
	
	/**
	 * 註冊
	 */
	public static void Register(Vactor v,Item i,Player p,FireItem fI){
		// The constructor already schedules the timer and shows the hologram, so the session is
		// running before it is added here.
		FireItemCache FIC = new FireItemCache(v, i, p, fI);
		Cache.add(FIC);
	}
	
	/**
	 * 取消註冊 
	 */
	public static void UnRegister(FireItemCache FIC){
		// The task is cancelled first so no further tick touches the hologram or Icon after they
		// are deleted and removed.
		Bukkit.getScheduler().cancelTask(FIC.Task); 
		FIC.hologram.delete();
		FIC.Icon.remove();
		Cache.remove(FIC);
	}	
	
	/**
	 * 讀取檔案
	 */
	public static void load()
	{
		 // A fresh list means a reload drops definitions whose files are gone; sessions already in
		 // Cache keep the FireItem objects they hold.
		 list = Lists.newArrayList();
	     File BaseFile = new File("plugins/FireItem");
	     // Creates the folder on first run so listFiles has a directory to read.
	     BaseFile.mkdir();
 
	     for (File F : BaseFile.listFiles())
	     {
	       // The extension test is case-insensitive, so "Sword.FI" loads too.
	       if (!F.getName().toLowerCase().endsWith(".fi"))
	         continue;

	       try (FileInputStream fileIn = new FileInputStream(F))
	       {
	         ObjectInputStream objectIn = new ObjectInputStream(fileIn);

	         FireItem FI = (FireItem)objectIn.readObject();
	         
	         // When two files share a name, whichever listFiles returns first is kept; that order
	         // is not specified.
	         if (getFireItem(FI.Name) == null)
	         {
	           // Path points back to the source file so later Save calls overwrite that same file.
	           FI.Path = F.getAbsolutePath();
	           
		       // A null Done or Book becomes a serialized dirt stack, and Save below writes the
		       // filled object back to disk.
		       if (FI.Done == null) FI.Done = Items.serialize(new ItemStack(Material.DIRT));
		       if (FI.Book == null) FI.Book = Items.serialize(new ItemStack(Material.DIRT));
	           
	           Save(FI);
	           Main.PL.getLogger().info("-6");
	           list.add(FI);
	           System.out.println(L.get("載入檔案") + " " + F.getName());
	         }
	         else
	         {
	           Main.PL.getLogger().info(L.get("無法載入檔案") + " " + F.getName() + "  " + L.get("已有相同的名稱") + FI.Name);
	         }

	         objectIn.close();
	         fileIn.close();
	       }
	       catch (Exception ex)
	       {
	    	   // Any failure, such as an unreadable stream or a wrong class, skips only this file;
	    	   // the loop goes on to the rest.
	    	   Main.PL.getLogger().info(L.get("無法開啟檔案") + " " + F.getName() + "  " + ex.getMessage());
	       }
	     }
	}


	/**
	 * 儲存檔案
	 */
	public static void Save(FireItem fI)
	{
		// Opening the stream truncates the file at Path, so Path must already be set. Errors are
		// logged, not thrown.
		try (FileOutputStream fileOut = new FileOutputStream(new File(fI.Path)))
		{
		    ObjectOutputStream objectOut = new ObjectOutputStream(fileOut);
		    objectOut.writeObject(fI);
		    objectOut.close();
		    fileOut.close();
		}
		catch (Exception ex)
		{
			Main.PL.getLogger().info(L.get("儲存失敗") + " " + fI.Name + "  " + ex.getMessage());
		}
	}
}
