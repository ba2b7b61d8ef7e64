/* Stand-in for Bukkit's YamlConfiguration; SnakeYAML reads the file. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** As in Bukkit, a file that can't be read gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        try (InputStream in = new FileInputStream(file)) {
            Map<?, ?> map = new Yaml().load(in);
            if (map != null) {
                configuration.root = map;
            }
        } catch (IOException e) {
            // Bukkit logs this through its logger instead.
            System.out.println("Cannot load " + file + ": " + e);
        }
        return configuration;
    }
}
