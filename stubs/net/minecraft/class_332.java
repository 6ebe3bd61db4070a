// Stand-in for Minecraft's DrawContext: records the text and textures drawn, a line each, so a frame can be printed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public final List<String> drawn = new ArrayList<>();
	private final class_4587 matrices = new class_4587();
	private final int width;
	private final int height;

	public class_332(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int method_51421() {
		return width;
	}

	public int method_51443() {
		return height;
	}

	public class_4587 method_51448() {
		return matrices;
	}

	/**
	 * Keeps only the text, not its position or colour.
	 */
	public void method_25300(class_327 font, String text, int x, int y, int color) {
		drawn.add(text);
	}

	public int method_27535(class_327 font, class_2561 text, int x, int y, int color) {
		drawn.add(text.getString());
		return x + font.method_1727(text.getString());
	}

	public int method_51430(class_327 font, class_5481 text, int x, int y, int color, boolean shadow) {
		drawn.add(text.text());
		return x + font.method_1727(text.text());
	}

	public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
		drawn.add("<" + texture + ">");
	}

	public void method_52706(class_2960 sprite, int x, int y, int width, int height) {
		drawn.add("<" + sprite + ">");
	}
}
