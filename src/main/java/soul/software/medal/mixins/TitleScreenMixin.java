/*
 * Adds a Medal icon button to class_442 after init unless getFancyMenu is true. It is built the
 * same way as the pause screen's icon. Clicking opens Medal's config or, without Medal, an
 * AdScreen.
 */
package soul.software.medal.mixins;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_8662;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import soul.software.medal.client.AdScreen;
import soul.software.medal.client.MedalClient;
import soul.software.medal.common.Medal;

@Mixin(class_442.class)
public abstract class TitleScreenMixin extends class_437 {
	protected TitleScreenMixin(class_2561 component) {
		super(component);
	}

	@Inject(method = "init", at = @At("TAIL"))
	public void init(CallbackInfo ci) {
		// With getFancyMenu true, no button is created at all.
		if (!Medal.Companion.getFancyMenu()) {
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

			// Example: width 400 and height 240 give top 108, so x = 76 and y = 108 + 72 - 24 =
			// 156, 8 pixels higher than the pause-screen icon at the same size.
			int top = this.field_22790 / 4 + 48;
			icon.method_48229(this.field_22789 / 2 - 124, top + 72 - 24);
		}
	}

	@Inject(method = "render", at = @At("TAIL"))
	public void render(class_332 guiGraphics, int mouseX, int mouseY, float delta, CallbackInfo ci) {
	}
}
