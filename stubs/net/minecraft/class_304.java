// Stand-in for Minecraft's KeyBinding: a press of its key code is queued until wasPressed consumes it.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_304 {
	static final Map<String, class_304> KEYS_BY_ID = new ConcurrentHashMap<>();
	final int code;
	private int timesPressed;

	public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
		this.code = code;
		KEYS_BY_ID.put(translationKey, this);
	}

	/** A press of the key with this code (onKeyPressed). */
	public static void method_1420(int code) {
		KEYS_BY_ID.values().forEach(binding -> binding.timesPressed += binding.code == code ? 1 : 0);
	}

	public boolean method_1436() {
		if (timesPressed == 0) return false;
		timesPressed--;
		return true;
	}
}
