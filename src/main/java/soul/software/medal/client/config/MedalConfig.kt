/*
 * Root config saved under the name medal, holding the Cobblemon event settings and looking up an
 * event's settings object by its id string.
 */
package soul.software.medal.client.config

import me.shedaniel.autoconfig.ConfigData
import me.shedaniel.autoconfig.annotation.Config
import me.shedaniel.autoconfig.annotation.ConfigEntry
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment

import soul.software.medal.api.Event
import soul.software.medal.common.MedalEvents

@Config(name = "medal")
class MedalConfig : ConfigData {
    @Comment("")
    @ConfigEntry.Gui.CollapsibleObject
    val cobblemon = CobblemonConfig()

    /**
     * Checks the id against the four MedalEvents ids in turn; any other id throws
     * UnsupportedOperationException instead of returning null.
     */
    fun configurationOf(event: String): Event.Configuration =
        when (event) {
            MedalEvents.BATTLE_VICTORY.id -> cobblemon.battleVictory
            MedalEvents.BATTLE_LOST.id -> cobblemon.battleLost
            MedalEvents.EVOLUTION_COMPLETE.id -> cobblemon.evolutionComplete
            MedalEvents.ENTITY_CAUGHT.id -> cobblemon.entityCaught
            else -> throw UnsupportedOperationException()
        }
}
