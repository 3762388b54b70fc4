// Stand-in for Bukkit's JavaPlugin, which no registry here serves: what a plugin's main class
// extends. The server hands it its description and data folder before onEnable.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin
{
    private PluginDescriptionFile description;
    private File configFile;
    private FileConfiguration config;

    public final void init(PluginDescriptionFile description, File dataFolder)
    {
        this.description = description;
        this.configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable()
    {
    }

    public void onDisable()
    {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        return false;
    }

    public PluginDescriptionFile getDescription()
    {
        return description;
    }

    public FileConfiguration getConfig()
    {
        if (config == null)
        {
            config = new FileConfiguration(configFile);
        }
        return config;
    }

    public void saveConfig()
    {
        getConfig().save(configFile);
    }
}
