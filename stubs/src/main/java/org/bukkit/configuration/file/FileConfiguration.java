// Stand-in for Bukkit's FileConfiguration, which no registry here serves: a YAML file whose paths
// nest on each '.', so "alice.x" is read and written as alice: then x: under it.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
    private Map<String, Object> root;

    public FileConfiguration(File file)
    {
        try
        {
            root = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        if (root == null)
        {
            root = new LinkedHashMap<>();
        }
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value)
    {
        String[] keys = path.split("\\.");
        Map<String, Object> map = root;
        for (int i = 0; i < keys.length - 1; i++)
        {
            map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        // A null value is stored under the key here, whereas Bukkit's set with null removes the
        // entry.
        map.put(keys[keys.length - 1], value);
    }

    public int getInt(String path)
    {
        Object value = root;
        for (String key : path.split("\\."))
        {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public void save(File file)
    {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try
        {
            Files.writeString(file.toPath(), new Yaml(options).dump(root));
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
