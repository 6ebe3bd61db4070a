/*
 * Appends one Medal row to class_528 after each fillLevels run, unless Ad reports hidden.
 * medal$remove takes that row out again; SelectWorldScreenMixin calls it through the screen's
 * field_3218.
 */
package soul.software.medal.mixins;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_34;
import net.minecraft.class_364;
import net.minecraft.class_4280;
import net.minecraft.class_528;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import soul.software.medal.client.Ad;
import soul.software.medal.client.MedalEntry;

@Mixin(class_528.class)
public abstract class WorldSelectionListMixin
	extends class_4280<class_528.class_7414>
	implements MedalEntry.HasEntry {
	/**
	 * Wrapped by wrapLevel rather than wrapServer to fit this list's entry type, and built once
	 * from the field_1755 value at list construction.
	 */
	@Unique
	private final class_528.class_7414 medal$entry = MedalEntry.Companion.wrapLevel(
		new MedalEntry<>(
			class_310.method_1551().field_1755
		)
	);

	public WorldSelectionListMixin(class_310 client, int width, int height, int top, int bottom) {
		super(client, width, height, top, bottom);
	}

	/**
	 * Hooked at TAIL, so the row goes after the levels that fillLevels has just placed; the string
	 * and list arguments are not used.
	 */
	@Inject(method = "fillLevels", at = @At("TAIL"))
	public void medal$fillLevels(String string, List<class_34> list, CallbackInfo ci) {
		if (!Ad.Companion.getHidden())
			this.method_44399(this.medal$entry);
	}

	/**
	 * Passes the same instance that fillLevels added to method_25330.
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
