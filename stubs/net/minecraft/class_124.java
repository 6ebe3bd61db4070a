// Stand-in for Minecraft's Formatting: the one colour the mod uses.
package net.minecraft;

public enum class_124 {
	field_1061(0xFF5555);

	final class_5251 color;

	class_124(int rgb) {
		color = new class_5251(rgb);
	}
}
