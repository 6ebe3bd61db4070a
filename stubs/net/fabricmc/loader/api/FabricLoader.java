// Stand-in for Fabric Loader's FabricLoader: reads every fabric.mod.json on the class path.
// Settings (system properties): host.gameDir (the game dir, "run" by default), host.mods (optional mods that count
// as loaded, comma-separated: cobblemon, bhmenu, fancymenu), host.development (development mode).
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	private final List<JsonObject> mods = new ArrayList<>();
	private final Set<String> ids = new LinkedHashSet<>(List.of("minecraft"));

	private FabricLoader() {
		try {
			for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
				try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
					mods.add(mod);
					ids.add(mod.get("id").getAsString());
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		for (String id : System.getProperty("host.mods", "").split(",")) if (!id.isBlank()) ids.add(id.trim());
	}

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getGameDir() {
		return Path.of(System.getProperty("host.gameDir", "run")).toAbsolutePath();
	}

	public boolean isModLoaded(String id) {
		return ids.contains(id);
	}

	public boolean isDevelopmentEnvironment() {
		return Boolean.getBoolean("host.development");
	}

	/** The ids of the loaded mods, "minecraft" first. */
	public Set<String> getModIds() {
		return ids;
	}

	/** The mixin configs the mods name. */
	public List<String> getMixinConfigs() {
		List<String> configs = new ArrayList<>();
		for (JsonObject mod : mods) if (mod.has("mixins")) mod.getAsJsonArray("mixins").forEach(e -> configs.add(e.getAsString()));
		return configs;
	}

	/** Creates the entrypoints of the given key, in the game's class loader, in the order the mods list them. */
	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		for (JsonObject mod : mods) {
			if (!mod.has("entrypoints") || !mod.getAsJsonObject("entrypoints").has(key)) continue;
			for (var name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
				// A failing entrypoint throws IllegalStateException here, unlike Fabric Loader,
				// which throws EntrypointException.
				try {
					Class<?> entrypoint = Class.forName(name.getAsString(), true, ClassLoader.getSystemClassLoader());
					entrypoints.add(type.cast(entrypoint.getDeclaredConstructor().newInstance()));
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Cannot create entrypoint " + name, e);
				}
			}
		}
		return entrypoints;
	}
}
