/*
 * Holds Fabric array-backed events whose invoker passes the same arguments to every registered
 * listener in order, plus a check on how close an entity is to a player.
 */
package soul.software.medal.client.event

import net.fabricmc.fabric.api.event.EventFactory
import net.minecraft.class_1297
import net.minecraft.class_1657
import net.minecraft.class_243

object Events {

    val battleIsOver = EventFactory.createArrayBacked(BattleIsOver::class.java) { listeners: Array<BattleIsOver> ->
        BattleIsOver { player, battle, ticks ->
            listeners.forEach {
                it.invoke(player, battle, ticks)
            }
        }
    }

    val entityCaught = EventFactory.createArrayBacked(EntityCaught::class.java) { listeners: Array<EntityCaught> ->
        EntityCaught { player, entity ->
            listeners.forEach {
                it.invoke(player, entity)
            }
        }
    }

    val evolutionComplete = EventFactory.createArrayBacked(EvolutionComplete::class.java) { listeners: Array<EvolutionComplete> ->
        EvolutionComplete { player, entity ->
            listeners.forEach {
                it.invoke(player, entity)
            }
        }
    }

    /**
     * True when the distance from the player's position to the entity's coordinates is at most 16,
     * so exactly 16 still counts.
     */
    fun class_1657.withinDistance(entity: class_1297) =
        withinDistance(entity.method_23317(), entity.method_23318(), entity.method_23321())

    private fun class_1657.withinDistance(x: Double, y: Double, z: Double) =
        this.method_19538().method_1022(class_243(x, y, z)) <= 16
}
