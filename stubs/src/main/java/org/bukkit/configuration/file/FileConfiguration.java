// Stand-in for the Bukkit API: a YAML file's top-level keys and values.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    /**
     * Unlike in Bukkit, dots in a path don't reach nested sections.
     */
    private final Map<String, Object> values;

    FileConfiguration(Map<String, Object> values) { this.values = values; }

    public boolean contains(String path) { return values.containsKey(path); }

    public String getString(String path) { return Objects.toString(values.get(path), null); }

    public double getDouble(String path) {
        return values.get(path) instanceof Number number ? number.doubleValue() : 0;
    }

    public List<String> getStringList(String path) {
        return values.get(path) instanceof List<?> items ? items.stream().map(String::valueOf).toList() : List.of();
    }

    /**
     * Unlike Bukkit, this stores a null value instead of removing the key.
     */
    public void set(String path, Object value) { values.put(path, value); }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(values));
    }
}
