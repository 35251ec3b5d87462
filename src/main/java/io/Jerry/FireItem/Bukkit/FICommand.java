/*
 * Handles the FI command for operator players, choosing a branch by the first argument and the
 * argument count. List prints every definition with clickable buttons. getItem and getBook hand
 * out the stored stacks. setItem and setBook replace them with the held stack and save the file.
 * Step prints the recipe, reload rebuilds Config.list, and turn flips L.English. Any other input
 * falls through to the help text.
 */
package io.Jerry.FireItem.Bukkit;

import io.Jerry.FireItem.Bukkit.Util.Items;
import io.Jerry.FireItem.Bukkit.Util.TitleApi;
import io.Jerry.FireItem.Object.FireItem;
import io.Jerry.FireItem.Object.ItemStep;
import io.Jerry.FireItem.Object.L;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@SuppressWarnings("deprecation")
public class FICommand implements CommandExecutor {
   
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	
    		// Returning false for a console sender or non-operator makes Bukkit show the command's
    		// usage text.
    		if(!sender.isOp() || !(sender instanceof Player)) return false;
    		Player p = (Player)sender;  		
    		//==========list=========
    		if(args.length==1 && args[0].equalsIgnoreCase("List")){
    			// Reads the shared list directly; a reload swaps in a new list object.
    			List<FireItem> list = Config.list;
    			if(list.isEmpty()){
    				p.sendMessage("§6"+L.get("沒有燒煉品"));
    				return true;
    			}
    			p.sendMessage("§2==========§cFire §6Item§2==========");
    			p.sendMessage("§6"+L.get("燒煉品名單"));
    			for(FireItem FI : list){
    				ItemStack done = Items.deserialize(FI.Done);
    				ItemStack book = Items.deserialize(FI.Book);
    				// Each entry is sent as a raw JSON chat component. Its three click buttons run
    				// /fi setItem, getItem and step with this entry's name. The names are escaped for JSON.
    				TitleApi.sendAction(p, "{\"text\":\"§6【"+json(FI.Name)+"§6】  "+json(Items.GetName(book))+"§f -> §e"+json(Items.GetName(done))+" \",\"extra\":[{\"text\":\"[\"},{\"text\":\""+L.get("設定完成品")+"\",\"color\":\"white\",\"bold\":\"true\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/fi setItem "+json(FI.Name)+"\"}},{\"text\":\"] [\"},{\"text\":\""+L.get("取得完成品")+"\",\"color\":\"white\",\"bold\":\"true\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/fi getItem "+json(FI.Name)+"\"}},{\"text\":\"] [\"},{\"text\":\""+L.get("取得步驟")+"\",\"color\":\"white\",\"bold\":\"true\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/fi step "+json(FI.Name)+"\"}},{\"text\":\"]\"}]}");
    			}
    			return true;
    		}
    		//===+getItem==========
    		if(args.length==2 && args[0].equalsIgnoreCase("getItem")){
    			FireItem FI = Config.getFireItem(args[1]);
    			if(FI!=null){
    				// Hands over a deserialized copy of the stored completed stack, whatever
    				// amount it was saved with.
    				p.getInventory().addItem(Items.deserialize(FI.Done));
    				p.sendMessage("§6"+L.get("取得完成品"));
    			}else{
    				p.sendMessage("§6"+L.get("沒有此名稱"));
    			}
    			return true;
    		}
			//=======setItem==========  
    		if(args.length==2 && args[0].equalsIgnoreCase("setItem")){
    			FireItem FI = Config.getFireItem(args[1]);
    			if(FI!=null){
    				// Both a null hand and an AIR stack count as holding nothing, so no empty
    				// stack is ever saved.
    				if(p.getItemInHand()==null||p.getItemInHand().getType()==Material.AIR){
        				p.sendMessage("§6"+L.get("手上沒有物品"));
        				return true;
        			}
    				// The whole held stack, amount and meta included, is stored on the shared
    				// FireItem, so sessions already using it see the change.
    				FI.Done = Items.serialize(p.getItemInHand());
    				p.sendMessage("§6"+L.get("已設定")+" "+Items.GetName(p.getItemInHand())+" §6"+L.get("為")+" "+args[1] + L.get("的完成品"));
    				// Written straight to the file at FI.Path, so the change survives a reload.
    				Config.Save(FI);
    			}else{
    				p.sendMessage("§6"+L.get("沒有此名稱"));
    			}
    			return true;
    		}
			//=======getBook==========  
    		if(args.length==2 && args[0].equalsIgnoreCase("getBook")){
    			FireItem FI = Config.getFireItem(args[1]);
    			if(FI!=null){
    				p.getInventory().addItem(Items.deserialize(FI.Book));
    				p.sendMessage("§6"+L.get("取得製作書"));
    			}else{
    				p.sendMessage("§6"+L.get("沒有此名稱"));
    			}
    			return true;
    		}
			//=======setBook==========  
    		if(args.length==2 && args[0].equalsIgnoreCase("setBook")){
    			FireItem FI = Config.getFireItem(args[1]);
    			if(FI!=null){
    				if(p.getItemInHand()==null||p.getItemInHand().getType()==Material.AIR){
        				p.sendMessage("§6"+L.get("手上沒有物品"));
        				return true;
        			}
    				// Config.getByBook compares whole stacks, so the amount held here becomes part
    				// of the blueprint.
    				FI.Book = Items.serialize(p.getItemInHand());
    				p.sendMessage("§6"+L.get("已設定")+" "+Items.GetName(p.getItemInHand())+" §6"+L.get("為")+" "+args[1]+L.get("的製作書"));
    				Config.Save(FI);
    			}else{
    				p.sendMessage("§6"+L.get("沒有此名稱"));
    			}
    			return true;
    		}
			//=======step==========        		  
    		if(args.length==2 && args[0].equalsIgnoreCase("Step")){
    			FireItem FI = Config.getFireItem(args[1]);
    			if(FI!=null){
    				
    				// With no steps, a message is sent instead of a recipe.
    				if(FI.hasStep()){
    					try {
    						List<ItemStep> list = FI.getStep();
        					p.sendMessage("§2==========§cFire §6Item§2==========");
        					p.sendMessage("§6"+args[1]+L.get("的合成步驟")+":\n");
        					p.sendMessage("§6按右鍵放下 "+Items.GetName(Items.deserialize(FI.Book)));
        					// count starts at 0 and is raised before each step prints, so the
        					// warning names the failing step counting from 1.
        					int count = 0;
        					for(ItemStep IS:list){
        						// The inner catch skips only the bad step; the remaining steps
        						// still print.
        						try {
        							count++;
        							// For example, MinT 100, MaxT 120, an empty ItemName and
        							// ItemAmount 2 give "在大約100至120度放下" plus the type's name and
        							// "2個"; the name clause appears only when ItemName is
        							// non-empty.
        							p.sendMessage("§f- §6在大約§f"+IS.MinT+"至"+IS.MaxT+"§6度放下"+(IS.ItemName.equals("")?"":"名稱 §f"+IS.ItemName+" §6的")+Items.GetName(IS.ItemType)+IS.ItemAmount+"個");
        							Main.PL.getLogger().info(list.indexOf(IS)+"");
        						} catch (Exception e) {
        							Main.PL.getLogger().warning(L.get("無法讀取物品")+":"+FI.Name + " "+L.get("的合成步驟")+" "+ count +L.get("行"));
        						}
        					}
        					p.sendMessage("§6最後到§f"+FI.TakeT+"§6度後按左鍵取下完成品");
        					p.sendMessage("§6本物品超過§f"+FI.BurnT+"§6度就會燒壞");
        					p.sendMessage("§6成功率有§f"+FI.Chance+"%");
        					p.sendMessage("§2==========§6星貓 §e自製§2==========");
    					} catch (Exception e) {
    						Main.PL.getLogger().warning(L.get("無法讀取物品")+FI.Name + " "+L.get("的資料"));
							e.printStackTrace();
    					}
    				}else{
    					p.sendMessage("§6"+L.get("此物品立即成效"));
    				}
    				
    			}else{
    				p.sendMessage("§6"+L.get("沒有此名稱"));
    			}
    			return true;
    		}
			//=======reload==========  
    		if(args.length==1 && args[0].equalsIgnoreCase("reload")){
				
    				// Rebuilds Config.list from disk; running sessions keep the objects they
    				// already hold.
    				Config.load();
    				p.sendMessage("§6"+L.get("重載完成"));  			
    			return true;
    		}
			//=======Turn==========  
    		if(args.length==1 && args[0].equalsIgnoreCase("turn")){
    			
    			// The flag is static, so the switch applies to every player at once and to
    			// hologram text in running sessions.
    			L.English = !L.English;
    			p.sendMessage("§6"+L.get("完成"));
		
    			return true;
    		}
    		
    		// Reached by any unmatched input, including a known subcommand with the wrong count,
    		// e.g. "/fi getItem" with no name.
    		p.sendMessage("§2==========§cFire §6Item§2==========");
    		TitleApi.sendAction(p, "{\"text\":\"§E/fi list \",\"extra\":[{\"text\":\"[\"},{\"text\":\""+L.get("執行")+"\",\"color\":\"white\",\"bold\":\"true\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/fi list\"}},{\"text\":\"]\"}]}");
    		p.sendMessage("§f- §6"+L.get("開啟燒煉品名單"));
    		p.sendMessage("§e/fi setItem <名稱>"+"\n§f- §6"+L.get("設定手上物品為完成品"));
    		p.sendMessage("§e/fi getItem <名稱>"+"\n§f- §6"+L.get("取得完成品"));
    		p.sendMessage("§e/fi setBook <名稱>"+"\n§f- §6"+L.get("設定手上物品為製作書"));
    		p.sendMessage("§e/fi getBook <名稱>"+"\n§f- §6"+L.get("取得製作書"));
    		p.sendMessage("§e/fi step <名稱>"+"\n§f- §6"+L.get("取得步驟"));
    		p.sendMessage("§e/fi reload"+"\n§f- §6"+L.get("重新載入"));
    		p.sendMessage("§e/fi turn"+"\n§f- §6"+L.get("轉換語言"));
    		p.sendMessage("§2==========§6星貓 §e自製§2==========");
    		// The plugin's config file is written each time the help text is shown.
    		Main.PL.saveConfig();
    		return true;
    		
    }

    // Escapes a quote or backslash in a name put into a JSON chat text.
    private static String json(String s) {
    	// Backslashes are doubled before quotes are escaped; the other order would double the
    	// backslash added for each quote, turning a"b into a\\"b instead of a\"b.
    	return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

}
