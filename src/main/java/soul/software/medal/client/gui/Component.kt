/*
 * Defines the drawable interface that Frame, Image and Lines implement, plus a linear
 * interpolation helper.
 */
package soul.software.medal.client.gui

import net.minecraft.class_332

sealed interface Component {
    fun draw(graphics: class_332)
    fun move(x: Float, y: Float)
    fun scale(x: Float, y: Float)
    fun target(x: Float, y: Float, speed: Float)

    companion object {
        // Returns start when time is 0 and end when time is 1; lerp(10, 20, 0.25) gives 12.5.
        fun lerp(start: Float, end: Float, time: Float): Float {
            return start + (end - start) * time
        }
    }
}
