// Stand-in for AutoConfig's GsonConfigSerializer: <game dir>/config/<name>.json, written with the defaults when missing.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import net.fabricmc.loader.api.FabricLoader;

public class GsonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
	private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
	private final Path path;
	private final Class<T> configClass;

	public GsonConfigSerializer(Config definition, Class<T> configClass) {
		this.path = FabricLoader.getInstance().getGameDir().resolve("config").resolve(definition.name() + ".json");
		this.configClass = configClass;
	}

	@Override
	public void serialize(T config) {
		try {
			Files.createDirectories(path.getParent());
			Files.writeString(path, gson.toJson(config));
		} catch (IOException e) {
			// Throws an unchecked IOException here, where AutoConfig's serializer throws its
			// checked SerializationException.
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public T deserialize() {
		try {
			if (Files.exists(path)) return gson.fromJson(Files.readString(path), configClass);
			T config = configClass.getDeclaredConstructor().newInstance();
			serialize(config);
			return config;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
