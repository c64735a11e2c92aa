package utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * YAML files in the plug-in's data folder, which HorizonChat.onEnable sets.
 */
public final class FileUtil {

    public static File dataFolder;

    /**
     * Creates the file empty when it is missing; null only when it can't be made.
     */
    public static FileConfiguration getFile(final String name) {
        final File file = new File(dataFolder, name);
        try {
            file.createNewFile();
        } catch (final IOException e) {
            return null;
        }
        return YamlConfiguration.loadConfiguration(file);
    }

    public static void saveFile(final FileConfiguration configuration, final String name) {
        try {
            configuration.save(new File(dataFolder, name));
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }
}
