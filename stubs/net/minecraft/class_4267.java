// Stand-in for Minecraft's MultiplayerServerListWidget, with one saved server.
package net.minecraft;

public class class_4267 extends class_4280<class_4267.class_504> {
	public class_4267(class_500 screen, class_310 client, int width, int height, int top, int bottom) {
		super(client, width, height, top, bottom);
	}

	/** The screen hands the saved servers over (setServers); the rows are then built anew. */
	public void method_20125() {
		// Takes no list, unlike Minecraft's setServers; the row below is always the same.
		method_20131();
	}

	private void method_20131() {
		children.clear();
		method_25321(new Row("A Minecraft Server"));
	}

	public abstract static class class_504 extends class_4280.class_4281<class_504> {
	}

	/** A row that draws its text. */
	public static class Row extends class_504 {
		private final String text;

		public Row(String text) {
			this.text = text;
		}

		@Override
		public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX,
			int mouseY, boolean hovered, float tickDelta) {
			context.drawn.add(text);
		}

		@Override
		public class_2561 method_37006() {
			return class_2561.method_43470(text);
		}
	}
}
