// Stand-in for Minecraft's TextIconButtonWidget: drawn as "[<sprite> message] (x,y)".
package net.minecraft;

public class class_8662 extends class_4185 {
	private final class_2960 sprite;

	private class_8662(int width, class_2561 message, class_4241 onPress, class_2960 sprite) {
		super(0, 0, width, 20, message, onPress);
		this.sprite = sprite;
	}

	/**
	 * hideText is ignored, so the text is always drawn.
	 */
	public static class_8663 method_52723(class_2561 message, class_4241 onPress, boolean hideText) {
		return new class_8663(message, onPress);
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		context.drawn.add("[<" + sprite + "> " + message.getString() + "] (" + method_46426() + "," + method_46427() + ")");
	}

	public static class class_8663 {
		private final class_2561 message;
		private final class_4241 onPress;
		private int width = 150;
		private class_2960 sprite;

		class_8663(class_2561 message, class_4241 onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		public class_8663 method_52725(int width) {
			this.width = width;
			return this;
		}

		/**
		 * The sprite's size is ignored.
		 */
		public class_8663 method_52727(class_2960 sprite, int width, int height) {
			this.sprite = sprite;
			return this;
		}

		public class_8662 method_52724() {
			return new class_8662(width, message, onPress, sprite);
		}
	}
}
