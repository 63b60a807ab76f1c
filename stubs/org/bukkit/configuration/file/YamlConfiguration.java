// Stand-in for org.bukkit.configuration.file.YamlConfiguration of the Bukkit 1.12 API, on snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				config.values.putAll(new Yaml().<Map<String, Object>>load(in));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	public Set<String> getKeys(boolean deep) {
		// Ignores deep and gives only top-level keys, where Bukkit with true also lists nested
		// paths.
		return values.keySet();
	}

	public String getString(String path) {
		// Looks up a top-level key only; Bukkit follows dotted paths.
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	// a '.' in the path separates the names of nested sections
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> section = values;
		String[] names = path.split("\\.");
		for (int i = 0; i < names.length - 1; i++)
			section = (Map<String, Object>) section.computeIfAbsent(names[i], name -> new LinkedHashMap<>());
		section.put(names[names.length - 1], value);
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(values, out);
		}
	}

}
