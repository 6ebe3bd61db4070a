// Stand-in for Minecraft's Screen: draws its title, then its children.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
	public class_310 field_22787;
	public int field_22789;
	public int field_22790;
	public final List<class_364> children = new ArrayList<>();
	protected final class_2561 title;

	protected class_437(class_2561 title) {
		this.title = title;
	}

	/** Sizes and inits the screen; setScreen calls it after making the screen current. */
	public final void init(class_310 client, int width, int height) {
		field_22787 = client;
		field_22789 = width;
		field_22790 = height;
		children.clear();
		method_25426();
	}

	protected void method_25426() {
	}

	/**
	 * Draws no background, unlike Minecraft's Screen.
	 */
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		context.drawn.add("== " + title.getString() + " ==");
		for (class_364 child : children) child.method_25394(context, mouseX, mouseY, delta);
	}

	public <T extends class_364> T method_37063(T child) {
		children.add(child);
		return child;
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	protected void method_48640() {
	}

	protected class_4185 button(String text, class_4185.class_4241 onPress) {
		return method_37063(class_4185.method_46430(class_2561.method_43470(text), onPress).method_46434(field_22789 / 2 - 100, 0, 200, 20).method_46431());
	}
}
