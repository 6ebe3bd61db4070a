// Stand-in for Minecraft's MatrixStack: the recorded frame keeps no positions, so these do nothing.
package net.minecraft;

public class class_4587 {
	public void method_22903() {
	}

	public void method_22909() {
	}

	public void method_46416(float x, float y, float z) {
	}

	public void method_22905(float x, float y, float z) {
	}
}
