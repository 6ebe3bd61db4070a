/*
 * Mixes into class_500 so medal$remove forwards to the list held in field_3043, which
 * ServerSelectionListMixin gives MedalEntry.HasEntry.
 */
package soul.software.medal.mixins;

import net.minecraft.class_4267;
import net.minecraft.class_500;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import soul.software.medal.client.MedalEntry;

@Mixin(class_500.class)
public abstract class JoinMultiplayerScreenMixin
	implements MedalEntry.HasEntry {
	@Shadow
	protected class_4267 field_3043;

	@Override
	public void medal$remove() {
		((MedalEntry.HasEntry) this.field_3043).medal$remove();
	}
}
