// Stand-in for Minecraft's GameMenuScreen (the pause screen).
package net.minecraft;

public class class_433 extends class_437 {
	public class_433() {
		super(class_2561.method_43470("Game Menu"));
	}

	@Override
	protected void method_25426() {
		// Only two of Minecraft's pause buttons.
		button("Back to Game", b -> method_25419()).method_46419(field_22790 / 4 + 32);
		button("Options...", b -> field_22787.method_1507(new class_429(this))).method_46419(field_22790 / 4 + 104);
	}
}
