/*
 * Exposes the private ticks field of PokemonBattle through an accessor; remap is off for this
 * field.
 */
package soul.software.medal.mixins;

import com.cobblemon.mod.common.api.battles.model.PokemonBattle;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(PokemonBattle.class)
public interface PokemonBattleAccessor {
	@Accessor(value = "ticks", remap = false)
	int getTicks();
}
