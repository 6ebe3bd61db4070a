/*
 * Listener type called with a player and an empty Poké Ball entity.
 */
package soul.software.medal.client.event

import com.cobblemon.mod.common.entity.pokeball.EmptyPokeBallEntity

import net.minecraft.class_1657

fun interface EntityCaught {

    fun invoke(
        player: class_1657,
        entity: EmptyPokeBallEntity
    )
}
