// Stand-in for Minecraft's ClickableWidget: drawn as "[message] (x,y)".
package net.minecraft;

/**
 * Takes no clicks itself, unlike Minecraft's, which reacts to a click inside its bounds.
 */
public abstract class class_339 implements class_364 {
	protected final class_2561 message;
	private int x;
	private int y;
	private final int width;
	private final int height;

	protected class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public class_2561 method_25369() {
		return message;
	}

	public void method_46421(int x) {
		this.x = x;
	}

	public void method_46419(int y) {
		this.y = y;
	}

	public int method_46426() {
		return x;
	}

	public int method_46427() {
		return y;
	}

	public int method_25368() {
		return width;
	}

	public int method_25364() {
		return height;
	}

	public void method_48229(int x, int y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		context.drawn.add("[" + message.getString() + "] (" + x + "," + y + ")");
	}
}
