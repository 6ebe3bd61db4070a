/*
 * Provides a companion-level persistent() function with an empty body.
 */
package soul.software.medal.client.persistent

class Persistent {
    companion object {
        fun persistent() {
        }
    }
}
