/*
 * Mixes into BHServerSelectionList to hold one extra MedalEntry row per list instance. The row is
 * put in during refreshEntries and taken out by medal$remove. BHMultiplayerScreenMixin calls
 * medal$remove through the screen's list field.
 */
package soul.software.medal.mixins;

import com.bisecthosting.mods.bhmenu.modules.servercreatorbanner.screens.BHServerSelectionList;

import net.minecraft.class_310;
import net.minecraft.class_364;
import net.minecraft.class_4267;
import net.minecraft.class_500;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import soul.software.medal.client.Ad;
import soul.software.medal.client.MedalEntry;

@Mixin(BHServerSelectionList.class)
public abstract class BHServerSelectionListMixin
	extends class_4267
	implements MedalEntry.HasEntry {

	/**
	 * Built once, when the list object is constructed, from whatever
	 * class_310.method_1551().field_1755 holds at that moment; the same wrapped instance is reused
	 * on every refresh and is the exact object medal$remove passes on.
	 */
	@Unique
	private final class_4267.class_504 medal$entry = MedalEntry.Companion.wrapServer(
		new MedalEntry<>(
			class_310.method_1551().field_1755
		)
	);

	public BHServerSelectionListMixin(class_500 joinMultiplayerScreen, class_310 minecraft, int width, int height, int top, int bottom) {
		super(joinMultiplayerScreen, minecraft, width, height, top, bottom);
	}

	/**
	 * Runs right after the first addEntry call inside refreshEntries (ordinal 0), not at the
	 * method's end, so the Medal row is put in at that point of the refresh instead of after all
	 * other rows.
	 */
	@Inject(method = "refreshEntries", at = @At(value = "INVOKE", target = "Lcom/bisecthosting/mods/bhmenu/modules/servercreatorbanner/screens/BHServerSelectionList;addEntry(Lnet/minecraft/client/gui/components/AbstractSelectionList$Entry;)I", shift = At.Shift.AFTER, ordinal = 0))
	public void medal$refreshEntries(CallbackInfo ci) {
		// Checked on each refresh, so a change to Ad's hidden flag shows up only when
		// refreshEntries next runs.
		if (!Ad.Companion.getHidden())
			this.method_25321(this.medal$entry);
	}

	/**
	 * Passes the same medal$entry object to method_25330, so the removal matches the instance that
	 * was added earlier.
	 */
	@Override
	public void medal$remove() {
		this.method_25330(medal$entry);
	}

	/**
	 * Overrides method_25399 to return super.method_25336() instead.
	 */
	@Nullable
	@Override
	public class_364 method_25399() {
		return super.method_25336();
	}
}
