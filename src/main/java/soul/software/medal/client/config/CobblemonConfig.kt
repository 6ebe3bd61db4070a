/*
 * Groups the per-event settings, each shown as a collapsible section of the config screen;
 * entityCaught uses the simpler configuration type and the other three the full one.
 */
package soul.software.medal.client.config

import me.shedaniel.autoconfig.annotation.ConfigEntry

import soul.software.medal.api.Event

class CobblemonConfig {
    @ConfigEntry.Gui.CollapsibleObject
    val battleVictory = Event.EntiretyConfiguration()

    @ConfigEntry.Gui.CollapsibleObject
    val battleLost = Event.EntiretyConfiguration()

    @ConfigEntry.Gui.CollapsibleObject
    val evolutionComplete = Event.EntiretyConfiguration()

    @ConfigEntry.Gui.CollapsibleObject
    val entityCaught = Event.SimpleConfiguration()
}
