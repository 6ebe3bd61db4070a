// Stand-in for Minecraft's MutableText: a translation key (resolved from each loaded mod's
// assets/<id>/lang/en_us.json) or a literal, then its siblings.
package net.minecraft;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.loader.api.FabricLoader;

public final class class_5250 implements class_2561 {
	private static final Map<String, String> LANGUAGE = new HashMap<>();

	static {
		// Only English from the mods' own files, where Minecraft loads the chosen language from
		// every resource pack, its own included.
		for (String id : FabricLoader.getInstance().getModIds()) {
			var in = class_5250.class.getClassLoader().getResourceAsStream("assets/" + id + "/lang/en_us.json");
			if (in != null) LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
		}
	}

	private final String key;
	private final String literal;
	private final Object[] args;
	private final List<class_2561> siblings = new ArrayList<>();
	private class_2583 style = new class_2583(null);

	class_5250(String key, String literal, Object... args) {
		this.key = key;
		this.literal = literal;
		this.args = args;
	}

	public class_5250 method_27693(String text) {
		return method_10852(class_2561.method_43470(text));
	}

	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	public class_5250 method_27692(class_124 formatting) {
		style = new class_2583(formatting.color);
		return this;
	}

	public class_5250 method_54663(int rgb) {
		style = new class_2583(new class_5251(rgb));
		return this;
	}

	@Override
	public class_2583 method_10866() {
		return style;
	}

	@Override
	public String getString() {
		Object[] resolved = new Object[args.length];
		for (int i = 0; i < args.length; i++) resolved[i] = args[i] instanceof class_2561 text ? text.getString() : args[i];
		StringBuilder text = new StringBuilder(key == null ? literal : String.format(LANGUAGE.getOrDefault(key, key), resolved));
		siblings.forEach(sibling -> text.append(sibling.getString()));
		return text.toString();
	}
}
