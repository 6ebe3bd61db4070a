/*
 * Adds a Medal settings button to class_429. init creates and registers the button;
 * repositionElements then centres it, moves field_49502's content up by 20 and places the button
 * under that content. The button either opens Medal's config or, when Medal is absent, an
 * AdScreen.
 */
package soul.software.medal.mixins;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_8132;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import soul.software.medal.client.AdScreen;
import soul.software.medal.client.MedalClient;
import soul.software.medal.client.MedalLayout;

@Mixin(class_429.class)
public abstract class OptionsScreenMixin extends class_437 {
	/**
	 * Written by medal$init and read by medal$repositionElements, so repositioning depends on init
	 * having run first.
	 */
	@Unique
	private class_4185 medal$button;

	@Final
	@Shadow
	private class_8132 field_49502;

	protected OptionsScreenMixin(class_2561 component) {
		super(component);
	}

	@Inject(method = "init", at = @At("HEAD"))
	public void medal$init(CallbackInfo ci) {
		// Built at HEAD of init with a 150 by 20 size and a provisional spot at x 0, 20 pixels
		// plus a 6-pixel gap above the bottom edge (field_22790 - 26).
		this.method_37063(
			this.medal$button = class_4185.method_46430(class_2561.method_43471("option.medal.settings"), b -> {
				// Checked on each click, so the outcome follows whether Medal is present at that
				// moment.
				if (MedalClient.Companion.isMedalPresent())
					MedalClient.Companion.openConfig();
				else
					class_310.method_1551().method_1507(new AdScreen(this));
			}).method_46434(0, this.field_22790 - 26, 150, 20).method_46431()
		);
	}

	/**
	 * Runs after arrangeElements so the layout's positions are final before this offset is applied
	 * on top.
	 */
	@Inject(method = "repositionElements", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/layouts/HeaderAndFooterLayout;arrangeElements()V", shift = At.Shift.AFTER))
	public void medal$repositionElements(CallbackInfo ci) {
		// Centres horizontally: a field_22789 of 400 and a width of 150 give x = (400 - 150) / 2 =
		// 125.
		this.medal$button.method_46421((this.field_22789 - this.medal$button.method_25368()) / 2);

		((MedalLayout) this.field_49502).medal$moveContent(0, -20);
		// Reads the layout's y after the -20 shift; a layout y of 30 puts the button at 219.
		int y = this.field_49502.method_46427() + 189;
		this.medal$button.method_46419(y);
	}
}
