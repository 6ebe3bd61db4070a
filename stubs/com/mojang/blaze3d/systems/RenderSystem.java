// Stand-in for Minecraft's RenderSystem: the recorded frame has no blending, so these do nothing.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
	public static void enableBlend() {
	}

	public static void disableBlend() {
	}
}
