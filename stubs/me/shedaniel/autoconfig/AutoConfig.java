// Stand-in for AutoConfig: config holders, GUI registries and a config screen built from the config's fields.
package me.shedaniel.autoconfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.gui.registry.GuiRegistry;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.gui.entries.IntegerSliderEntry;
import net.minecraft.class_2561;
import net.minecraft.class_437;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class AutoConfig {
	private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new ConcurrentHashMap<>();
	private static final Map<Class<?>, GuiRegistry> REGISTRIES = new ConcurrentHashMap<>();

	// Registering a class twice replaces its holder here, unlike AutoConfig, which throws.
	public static <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, ConfigSerializer.Factory<T> factory) {
		ConfigHolder<T> holder = new ConfigHolder<>(factory.create(configClass.getAnnotation(Config.class), configClass));
		HOLDERS.put(configClass, holder);
		return holder;
	}

	// An unregistered class gives null here, unlike AutoConfig, which throws.
	public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
		return (ConfigHolder<T>) HOLDERS.get(configClass);
	}

	public static <T extends ConfigData> GuiRegistry getGuiRegistry(Class<T> configClass) {
		return REGISTRIES.computeIfAbsent(configClass, type -> new GuiRegistry());
	}

	public static <T extends ConfigData> Supplier<class_437> getConfigScreen(Class<T> configClass, class_437 parent) {
		return () -> {
			ConfigHolder<T> holder = getConfigHolder(configClass);
			String prefix = "text.autoconfig." + configClass.getAnnotation(Config.class).name();
			List<AbstractConfigListEntry> entries = new ArrayList<>();
			try {
				entries(prefix + ".option.", "", holder.getConfig(), configClass.getDeclaredConstructor().newInstance(), getGuiRegistry(configClass), entries);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			return new ClothConfigScreen(class_2561.method_43471(prefix + ".title"), parent, holder, entries);
		};
	}

	private static void entries(String prefix, String path, Object config, Object defaults, GuiRegistry registry,
		List<AbstractConfigListEntry> out) throws IllegalAccessException {
		// Only collapsible objects, BoundedDiscrete fields and booleans get an entry here, unlike
		// AutoConfig, whose default providers also build entries for strings, other numbers, enums
		// and more.
		for (Field field : config.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers())) continue;
			field.setAccessible(true);
			String fieldPath = path + field.getName();
			String key = prefix + fieldPath;
			Object value = field.get(config);
			List<AbstractConfigListEntry> own = new ArrayList<>();
			ConfigEntry.BoundedDiscrete bounds = field.getAnnotation(ConfigEntry.BoundedDiscrete.class);
			boolean collapsible = field.isAnnotationPresent(ConfigEntry.Gui.CollapsibleObject.class);
			if (collapsible) own.add(new AbstractConfigListEntry<>(fieldPath, class_2561.method_43471(key), null, config, null));
			else if (bounds != null) own.add(new IntegerSliderEntry(fieldPath, class_2561.method_43471(key), field, config, (Integer) value, bounds.min(), bounds.max()));
			else if (value instanceof Boolean) own.add(new AbstractConfigListEntry<>(fieldPath, class_2561.method_43471(key), field, config, value));
			out.addAll(registry.transform(own, key, field, config, defaults));
			if (collapsible) entries(prefix, fieldPath + ".", value, field.get(defaults), registry, out);
		}
	}
}
