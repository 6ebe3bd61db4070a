/*
 * Lists the known Cobblemon event kinds and resolves an id string back to its constant.
 */
package soul.software.medal.common

object MedalEvents {
    /**
     * Each id is distinct, and the when in fromId relies on that to return the matching constant.
     */
    val BATTLE_VICTORY: MedalEventType = MedalEventType("cobblemon_battle_victory", "Battle Victory", "Cobblemon")
    val BATTLE_LOST: MedalEventType = MedalEventType("cobblemon_battle_lost", "Battle Lost", "Cobblemon")
    val EVOLUTION_COMPLETE: MedalEventType =
        MedalEventType("cobblemon_evolution_complete", "Evolution Complete", "Cobblemon")
    val SHINY_ENCOUNTERED: MedalEventType =
        MedalEventType("cobblemon_shiny_encountered", "Shiny Encountered", "Cobblemon")
    val ENTITY_CAUGHT: MedalEventType = MedalEventType("cobblemon_entity_caught", "Entity Caught", "Cobblemon")

    /**
     * Matches the id exactly and case-sensitively, so cobblemon_battle_lost returns BATTLE_LOST.
     * An unknown or differently cased id throws an IllegalArgumentException that names it.
     */
    fun fromId(id: String): MedalEventType {
        return when (id) {
            BATTLE_VICTORY.id -> BATTLE_VICTORY
            BATTLE_LOST.id -> BATTLE_LOST
            EVOLUTION_COMPLETE.id -> EVOLUTION_COMPLETE
            SHINY_ENCOUNTERED.id -> SHINY_ENCOUNTERED
            ENTITY_CAUGHT.id -> ENTITY_CAUGHT
            else -> throw IllegalArgumentException("Invalid event id: $id")
        }
    }
}
