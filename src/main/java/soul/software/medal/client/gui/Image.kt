/*
 * Draws one texture at a settable offset and scale with blending turned on, so transparent pixels
 * show what lies beneath. The texture is drawn from its top-left corner at the given width and
 * height.
 */
package soul.software.medal.client.gui

import com.mojang.blaze3d.systems.RenderSystem
import net.minecraft.class_2960
import net.minecraft.class_332
import net.minecraft.class_4587
import org.joml.Vector2f

class Image(
    private val width: Int,
    private val height: Int,
    private val texture: class_2960,
    private val colour: Int
) : Component {
    private val position = Vector2f(0f)
    private val scale = Vector2f(1f, 1f)

    override fun draw(graphics: class_332) {
        val pose: class_4587 = graphics.method_51448()
        pose.method_22903()
        pose.method_46416(position.x, position.y, 0f)
        pose.method_22905(scale.x, scale.y, 1f)
        // Blending is switched off again right after the texture is drawn, so later drawing is not
        // affected.
        RenderSystem.enableBlend()
        graphics.method_25302(texture, 0, 0, 0, 0, width, height)
        RenderSystem.disableBlend()
        pose.method_22909()
    }

    override fun move(x: Float, y: Float) {
        position.set(x, y)
    }

    override fun scale(x: Float, y: Float) {
        scale.set(x, y)
    }

    override fun target(x: Float, y: Float, speed: Float) {
        // No target impl for image
    }
}
