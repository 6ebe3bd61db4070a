/*
 * No-argument callback; not a fun interface, so Kotlin lambdas cannot convert to it.
 */
package soul.software.medal.client.event

interface ShinySeen {

    fun invoke()
}
