// Stand-in for the Bukkit API: reads a YAML file, UTF-8; a missing or empty file gives no keys.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    private YamlConfiguration(Map<String, Object> values) { super(values); }

    public static YamlConfiguration loadConfiguration(File file) {
        Map<String, Object> values = null;
        try (InputStream in = new FileInputStream(file)) {
            values = new Yaml().load(in);
        } catch (IOException e) {
            // A file that can't be read gives no keys.
        }
        return new YamlConfiguration(values == null ? new LinkedHashMap<>() : values);
    }
}
