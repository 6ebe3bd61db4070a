// Stand-in for Minecraft's WorldListWidget, with one saved world.
package net.minecraft;

import java.util.List;

public class class_528 extends class_4280<class_528.class_7414> {
	public class_528(class_526 screen, class_310 client, int width, int height, int top, int bottom) {
		super(client, width, height, top, bottom);
	}

	/** Loads the saved worlds and fills the rows with those that match the search box. */
	public void method_44665() {
		// One fixed world and no search, unlike Minecraft, which reads the saves folder.
		method_43454("", List.of(new class_34("New World")));
	}

	private void method_43454(String search, List<class_34> levels) {
		children.clear();
		for (class_34 level : levels) {
			method_25321(new class_7414() {
				@Override
				public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight,
					int mouseX, int mouseY, boolean hovered, float tickDelta) {
					context.drawn.add(level.name());
				}

				@Override
				public class_2561 method_37006() {
					return class_2561.method_43470(level.name());
				}
			});
		}
	}

	public abstract static class class_7414 extends class_4280.class_4281<class_7414> {
	}
}
