// Stand-in for Minecraft's OptionsScreen: its option buttons sit in the layout's contents.
package net.minecraft;

public class class_429 extends class_437 {
	private final class_437 parent;
	private final class_8132 field_49502 = new class_8132(this);

	public class_429(class_437 parent) {
		super(class_2561.method_43470("Options"));
		this.parent = parent;
	}

	@Override
	protected void method_25426() {
		// These buttons do nothing, unlike Minecraft's, which open their screens.
		for (String name : new String[] {"FOV: 70", "Online...", "Skin Customization...", "Music & Sounds...", "Video Settings...", "Controls..."}) {
			field_49502.addBody(method_37063(class_4185.method_46430(class_2561.method_43470(name), b -> { }).method_46431()));
		}
		button("Done", b -> field_22787.method_1507(parent)).method_46419(field_22790 - 27);
		method_48640();
	}

	@Override
	protected void method_48640() {
		field_49502.method_48222();
	}
}
