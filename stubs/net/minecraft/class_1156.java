// Stand-in for Minecraft's TutorialManager.
package net.minecraft;

public class class_1156 {
	/** The key bound to "key." + name, as text. */
	public static class_2561 method_4913(String name) {
		class_304 binding = class_304.KEYS_BY_ID.get("key." + name);
		return class_2561.method_43470(binding == null ? "?" : Character.toString(binding.code));
	}
}
