/*
 * Adds a square Medal icon button to class_433 after its own init. The button is 20 wide, shows
 * the medal_icon texture at 15 by 15 and has its text hidden. Clicking opens Medal's config when
 * Medal is present, or else an AdScreen.
 */
package soul.software.medal.mixins;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.minecraft.class_8662;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import soul.software.medal.client.AdScreen;
import soul.software.medal.client.MedalClient;
import soul.software.medal.common.Medal;

@Mixin(class_433.class)
public abstract class PauseScreenMixin extends class_437 {
	protected PauseScreenMixin(class_2561 component) {
		super(component);
	}

	@Inject(method = "init", at = @At("TAIL"))
	public void init(CallbackInfo ci) {
		// The true argument hides the label text, leaving only the icon.
		class_8662 icon = this.method_37063(
			class_8662.method_52723(class_2561.method_43471("options.medal"), button -> {
				if (MedalClient.Companion.isMedalPresent())
					MedalClient.Companion.openConfig();
				else
					class_310.method_1551().method_1507(new AdScreen(this));
			}, true)
				.method_52725(20)
				.method_52727(Medal.Companion.getResourceLocation("medal_icon"), 15, 15)
				.method_52724()
		);

		// Example: width 400 and height 240 give top = 60 + 48 = 108, so the icon sits at x = 200
		// - 124 = 76 and y = 108 + 72 - 24 + 8 = 164.
		int top = this.field_22790 / 4 + 48;
		icon.method_48229(this.field_22789 / 2 - 124, top + 72 - 24 + 8);
	}
}
