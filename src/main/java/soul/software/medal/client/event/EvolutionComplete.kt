/*
 * Listener type called with a player and a Pokémon entity.
 */
package soul.software.medal.client.event

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import net.minecraft.class_1657

fun interface EvolutionComplete {

    fun invoke(
        player: class_1657,
        entity: PokemonEntity
    )
}
