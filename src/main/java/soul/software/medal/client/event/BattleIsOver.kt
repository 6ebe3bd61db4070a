/*
 * Listener type taking a player, a battle actor and a tick count, with HP-based win and loss
 * checks on the actor.
 */
package soul.software.medal.client.event

import com.cobblemon.mod.common.client.battle.ClientBattleActor

import net.minecraft.class_1657

fun interface BattleIsOver {

    fun invoke(
        player: class_1657,
        actor: ClientBattleActor,
        ticks: Int
    )

    companion object {
        // Missing battle data counts as zero HP, so an empty active list is a loss and not a win.
        fun ClientBattleActor.isLoss(): Boolean =
            activePokemon.all { (it.battlePokemon?.hpValue ?: 0F) == 0F }

        fun ClientBattleActor.isWin(): Boolean =
            activePokemon.any { it.battlePokemon?.hpValue?.let { it > 0F } ?: false }
    }
}
