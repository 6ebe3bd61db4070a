/*
 * Declares a bottom coordinate and a way to shift content by x and y.
 */
package soul.software.medal.client

interface MedalLayout {
    val `medal$bottom`: Int
    fun `medal$moveContent`(x: Int, y: Int)
}
