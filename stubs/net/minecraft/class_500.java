// Stand-in for Minecraft's MultiplayerScreen.
package net.minecraft;

public class class_500 extends class_437 {
	protected final class_437 parent;
	protected class_4267 field_3043;

	public class_500(class_437 parent) {
		super(class_2561.method_43470("Play Multiplayer"));
		this.parent = parent;
	}

	@Override
	protected void method_25426() {
		field_3043 = method_37063(createList());
		field_3043.method_20125();
		// Only Back, without Minecraft's join or add-server buttons.
		button("Back", b -> field_22787.method_1507(parent)).method_46419(field_22790 - 28);
	}

	protected class_4267 createList() {
		return new class_4267(this, field_22787, field_22789, field_22790 - 96, 32, 36);
	}
}
