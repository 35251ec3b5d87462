/*
 * Plugin entry point: on enable it stores itself in the static PL and registers the listener and
 * the FI command executor. It then loads all FireItem definitions through Config.load.
 */
package io.Jerry.FireItem.Bukkit;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	public static Plugin PL;
	
	// Fired when plugin is enabled
    @Override
    public void onEnable() {
    	// Must be set before Config.load, which logs through PL.
    	PL=this;
    	getServer().getPluginManager().registerEvents(new PlayerListener(), PL);
        getCommand("FI").setExecutor(new FICommand());
        
         Config.load();
        getLogger().info("初始化完成");
    }
    // Fired when plugin is disabled
    @Override
    public void onDisable() {

    }
}
