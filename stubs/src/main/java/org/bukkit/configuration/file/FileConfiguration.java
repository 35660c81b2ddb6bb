/* Stand-in for Bukkit's YAML file configuration, over SnakeYAML. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class FileConfiguration {

    private Map<?, ?> root = new LinkedHashMap<>();

    /**
     * Reads the file into this configuration in place of what it held; a missing or empty file
     * leaves it empty, and one that is no YAML map leaves it as it was.
     */
    public void load(File file) throws IOException, InvalidConfigurationException {
        Map<?, ?> loaded = null;
        if (file.isFile()) {
            try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
                loaded = new Yaml().load(reader);
            } catch (YAMLException | ClassCastException e) {
                throw new InvalidConfigurationException(e);
            }
        }
        // A missing file gives an empty configuration here, but Bukkit's load throws
        // FileNotFoundException.
        root = loaded == null ? new LinkedHashMap<>() : loaded;
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(root, writer);
        }
    }

    /**
     * The value at a dotted path such as "icons.fall-damage", or null.
     */
    private Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            if (!(node instanceof Map)) {
                return null;
            }
            // Number keys stay numbers here, so their text finds nothing; Bukkit turns each key
            // into a String on loading.
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public List<String> getStringList(String path) {
        Object value = get(path);
        List<String> result = new ArrayList<>();
        if (value instanceof List) {
            for (Object element : (List<?>) value) {
                // Every element is kept, null as "null"; Bukkit keeps only strings and primitive
                // wrappers.
                result.add(String.valueOf(element));
            }
        }
        return result;
    }
}
