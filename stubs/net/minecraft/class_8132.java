// Stand-in for Minecraft's ThreePartsLayoutWidget: a 33-high header and footer, the contents centred between.
package net.minecraft;

public class class_8132 {
	private final class_437 screen;
	private final class_7843 field_42493 = new class_7843();

	public class_8132(class_437 screen) {
		this.screen = screen;
	}

	public void addBody(class_339 widget) {
		field_42493.children.add(widget);
	}

	public void method_48222() {
		field_42493.method_48229(screen.field_22789 / 2 - 155, 33 + (screen.field_22790 - 66 - field_42493.method_25364()) / 2);
	}

	public int method_46427() {
		// Always 0 here; Minecraft gives the layout's y.
		return 0;
	}
}
