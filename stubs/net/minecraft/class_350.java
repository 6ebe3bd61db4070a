// Stand-in for Minecraft's EntryListWidget: each row is drawn as one line, "| " and what the row drew.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_350<E extends class_350.class_351<E>> implements class_364 {
	public final List<E> children = new ArrayList<>();
	private final int width;
	private final int top;

	public class_350(class_310 client, int width, int height, int top, int bottom) {
		this.width = width;
		this.top = top;
	}

	public int method_25321(E entry) {
		children.add(entry);
		return children.size() - 1;
	}

	protected void method_44399(E entry) {
		children.add(0, entry);
	}

	protected boolean method_25330(E entry) {
		return children.remove(entry);
	}

	/**
	 * Always null here; Minecraft returns the selected row.
	 */
	public E method_25336() {
		return null;
	}

	public class_364 method_25399() {
		return method_25336();
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		for (int i = 0; i < children.size(); i++) {
			class_332 row = new class_332(context.method_51421(), context.method_51443());
			// Rows sit 36 apart and 32 high whatever row height was given, without scrolling or
			// clipping.
			children.get(i).method_25343(row, i, top + i * 36, 0, width, 32, mouseX, mouseY, false, delta);
			context.drawn.add("| " + String.join(" ", row.drawn));
		}
	}

	public abstract static class class_351<E extends class_351<E>> implements class_364 {
		public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight,
			int mouseX, int mouseY, boolean hovered, float tickDelta);
	}
}
