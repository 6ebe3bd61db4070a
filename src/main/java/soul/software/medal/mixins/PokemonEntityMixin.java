/*
 * Fires the EvolutionComplete event once for each PokemonEntity, on the first tick that isEvolving
 * reports true. The check runs only where entity.method_37908().field_9236 is true.
 */
package soul.software.medal.mixins;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import soul.software.medal.client.event.Events;

@Mixin(PokemonEntity.class)
public final class PokemonEntityMixin {
	/**
	 * Never reset, so a single entity instance reports at most one evolution however often
	 * isEvolving turns true again.
	 */
	@Unique
	private boolean medal$evolving = false;

	@Inject(method = "tick", at = @At("TAIL"))
	public void medal$tick(CallbackInfo ci) {
		PokemonEntity entity = (PokemonEntity) (Object) this;
		// With this false the hook does nothing, and the flag stays unset.
		if (entity.method_37908().field_9236) {
			if (!medal$evolving) {
				if (entity.isEvolving()) {
					class_746 player = class_310.method_1551().field_1724;
					if (player != null) {
						Events.INSTANCE.getEvolutionComplete().invoker().invoke(player, entity);
					}
					// Set even when no local player exists, so the event is not sent late on a
					// later tick.
					medal$evolving = true;
				}
			}
		}
	}
}
