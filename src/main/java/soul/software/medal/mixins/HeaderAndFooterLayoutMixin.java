/*
 * Gives class_8132 the MedalLayout methods by working on its field_42493 element: moving it by an
 * offset and reading its method_25364 value.
 */
package soul.software.medal.mixins;

import net.minecraft.class_7843;
import net.minecraft.class_8132;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import soul.software.medal.client.MedalLayout;

@Mixin(class_8132.class)
public final class HeaderAndFooterLayoutMixin implements MedalLayout {
	@Shadow
	@Final
	private class_7843 field_42493;

	/**
	 * Moves relative to the current position, e.g. from (10, 100) with (0, -20) to (10, 80);
	 * calling it twice applies the shift twice.
	 */
	@Override
	public void medal$moveContent(int x, int y) {
		this.field_42493.method_48229(this.field_42493.method_46426() + x, this.field_42493.method_46427() + y);
	}

	/**
	 * Returns field_42493.method_25364().
	 */
	@Override
	public int getMedal$bottom() {
		return this.field_42493.method_25364();
	}
}
