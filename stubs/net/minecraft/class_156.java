// Stand-in for Minecraft's Util: opening a URI prints it.
package net.minecraft;

import java.net.URI;

public class class_156 {
	public static class_158 method_668() {
		return class_158.field_1133;
	}

	public enum class_158 {
		field_1133;

		public void method_673(URI uri) {
			// Only prints the URI, unlike Minecraft, which opens it with the system's default
			// handler.
			System.out.println("[open] " + uri);
		}
	}
}
