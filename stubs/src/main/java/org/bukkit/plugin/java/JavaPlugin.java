// Stand-in for the Bukkit server API: a plugin's main class, with its config.yml and its commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

import standin.Server;

public abstract class JavaPlugin implements Plugin {
	private File configFile;
	private FileConfiguration config;

	// Called by the stand-in server before onEnable.
	public final void init(File dataFolder) {
		configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			if (configFile.exists()) {
				try {
					config.load(configFile);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public PluginCommand getCommand(String name) {
		return Server.current.commands.get(name.toLowerCase());
	}
}
