// Stand-in for Bukkit's PluginDescriptionFile, which no registry here serves: what plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile
{
    private final Map<String, Object> yaml;

    public PluginDescriptionFile(InputStream stream)
    {
        yaml = new Yaml().load(stream);
    }

    public String getName()
    {
        // A missing name gives the text "null" here; Bukkit rejects such a plugin.yml.
        return String.valueOf(yaml.get("name"));
    }

    public String getVersion()
    {
        return String.valueOf(yaml.get("version"));
    }

    public String getMain()
    {
        return String.valueOf(yaml.get("main"));
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getCommands()
    {
        return (Map<String, Object>) yaml.get("commands");
    }
}
