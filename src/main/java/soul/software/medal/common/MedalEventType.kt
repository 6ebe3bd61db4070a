/*
 * Describes one event kind by its id and display names. Equality compares all three fields.
 */
package soul.software.medal.common

data class MedalEventType(val id: String, val name: String, val modName: String)
