/*
 * Mixes into BHMultiplayerScreen so that medal$remove forwards to field_3043, cast to
 * MedalEntry.HasEntry; the cast relies on the list mixins in this package adding that interface to
 * field_3043's class.
 */
package soul.software.medal.mixins;

import com.bisecthosting.mods.bhmenu.modules.servercreatorbanner.screens.BHMultiplayerScreen;

import net.minecraft.class_437;
import net.minecraft.class_500;

import org.spongepowered.asm.mixin.Mixin;

import soul.software.medal.client.MedalEntry;

@Mixin(BHMultiplayerScreen.class)
public final class BHMultiplayerScreenMixin extends class_500
	implements MedalEntry.HasEntry {

	public BHMultiplayerScreenMixin(class_437 screen) {
		super(screen);
	}

	@Override
	public void medal$remove() {
		((MedalEntry.HasEntry) this.field_3043).medal$remove();
	}
}
