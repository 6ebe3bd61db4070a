// Stand-in for Cobblemon's thrown poké ball: it hits, falls, shakes, then holds its catch from the fourth tick on.
package com.cobblemon.mod.common.entity.pokeball;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_243;

public class EmptyPokeBallEntity extends class_1297 {
	public EmptyPokeBallEntity(class_1937 world, class_243 pos) {
		super(world, pos);
	}

	public CaptureState getCaptureState() {
		return CaptureState.values()[Math.min(field_6012, CaptureState.CAPTURED.ordinal())];
	}

	@Override
	public void method_5773() {
		super.method_5773();
	}

	public enum CaptureState { NOT, HIT, FALL, SHAKE, CAPTURED, CAPTURED_CRITICAL, BROKEN_FREE }
}
