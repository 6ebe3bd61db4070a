/*
 * Adds one Medal row to the end of class_4267 after each refreshEntries. medal$remove takes it out
 * again. JoinMultiplayerScreenMixin and BHMultiplayerScreenMixin call that through the screen's
 * field_3043.
 */
package soul.software.medal.mixins;

import net.minecraft.class_310;
import net.minecraft.class_350;
import net.minecraft.class_364;
import net.minecraft.class_4267;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import soul.software.medal.client.Ad;
import soul.software.medal.client.MedalEntry;
import soul.software.medal.common.Medal;

@Mixin(class_4267.class)
public abstract class ServerSelectionListMixin
	extends class_350<class_4267.class_504>
	implements MedalEntry.HasEntry {
	/**
	 * Made once per list instance from class_310.method_1551().field_1755 as it stands at
	 * construction and then reused, so adds and removes always use the same object.
	 */
	@Unique
	private final class_4267.class_504 medal$entry = MedalEntry.Companion.wrapServer(
		new MedalEntry<>(
			class_310.method_1551().field_1755
		)
	);

	public ServerSelectionListMixin(class_310 client, int width, int height, int top, int bottom) {
		super(client, width, height, top, bottom);
	}

	@Inject(method = "refreshEntries", at = @At("TAIL"))
	public void medal$refreshEntries(CallbackInfo ci) {
		// Nothing is added when Ad reports hidden or when getBisectHosting is true; in that second
		// case this list gets no Medal row from this hook.
		if (!Ad.Companion.getHidden() && !Medal.Companion.getBisectHosting())
			this.method_44399(this.medal$entry);
	}

	/**
	 * Passes the same instance that refreshEntries added to method_25330.
	 */
	@Override
	public void medal$remove() {
		this.method_25330(medal$entry);
	}

	/**
	 * Overrides method_25399 to return super.method_25336().
	 */
	@Nullable
	@Override
	public class_364 method_25399() {
		return super.method_25336();
	}
}
