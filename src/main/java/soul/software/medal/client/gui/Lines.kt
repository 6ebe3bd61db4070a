/*
 * Draws a list of text lines stacked top to bottom at a settable offset and scale, each line in
 * its own style colour.
 */
package soul.software.medal.client.gui

import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_327
import net.minecraft.class_332
import net.minecraft.class_4587
import net.minecraft.class_5251
import org.joml.Vector2f

class Lines(private val list: List<class_2561>) : Component {
    private val position = Vector2f(0f)
    private val scale = Vector2f(1f, 1f)

    override fun draw(graphics: class_332) {
        // The font is looked up from the client instance on every draw rather than stored.
        val font: class_327 = class_310.method_1551().field_1772
        val pose: class_4587 = graphics.method_51448()
        pose.method_22903()
        pose.method_46416(position.x, position.y, 0f)
        pose.method_22905(scale.x, scale.y, 1f)
        var i = 0
        for (text in list) {
            // Rows are 12 units apart, so the third entry (i = 2) sits at y = 24.
            val height = 12 * i
            // This is null when the text's style carries no colour, and then 16777215 is passed
            // instead.
            val textColor: class_5251? = text.method_10866().method_10973()
            graphics.method_27535(font, text, 0, height, textColor?.method_27716() ?: 16777215)
            i++
        }
        pose.method_22909()
    }

    override fun move(x: Float, y: Float) {
        position.set(x, y)
    }

    override fun scale(x: Float, y: Float) {
        scale.set(x, y)
    }

    override fun target(x: Float, y: Float, speed: Float) {}
}
