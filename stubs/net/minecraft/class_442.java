// Stand-in for Minecraft's TitleScreen.
package net.minecraft;

public class class_442 extends class_437 {
	public class_442() {
		super(class_2561.method_43470("Minecraft"));
	}

	@Override
	protected void method_25426() {
		// Three of Minecraft's buttons, and no logo or splash.
		button("Singleplayer", b -> field_22787.method_1507(new class_526(this))).method_46419(field_22790 / 4 + 48);
		button("Multiplayer", b -> field_22787.method_1507(new class_500(this))).method_46419(field_22790 / 4 + 72);
		button("Options...", b -> field_22787.method_1507(new class_429(this))).method_46419(field_22790 / 4 + 120);
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
	}
}
