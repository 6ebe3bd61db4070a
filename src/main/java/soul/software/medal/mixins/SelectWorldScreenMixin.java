/*
 * Mixes into class_526 so medal$remove forwards to its field_3218 list, which
 * WorldSelectionListMixin gives MedalEntry.HasEntry.
 */
package soul.software.medal.mixins;

import net.minecraft.class_526;
import net.minecraft.class_528;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import soul.software.medal.client.MedalEntry;

@Mixin(class_526.class)
public abstract class SelectWorldScreenMixin
	implements MedalEntry.HasEntry {
	@Shadow
	private class_528 field_3218;

	@Override
	public void medal$remove() {
		((MedalEntry.HasEntry) this.field_3218).medal$remove();
	}
}
