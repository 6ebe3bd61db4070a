/*
 * Draws a textured panel that eases toward a target position, then draws its added children inside
 * its own offset and scale, so child positions are relative to the panel. target() sets the goal
 * and the speed, and each draw closes part of the remaining gap.
 */
package soul.software.medal.client.gui

import net.minecraft.class_2960
import net.minecraft.class_332
import net.minecraft.class_4587
import org.joml.Vector2f
import org.joml.Vector2i
import org.joml.Vector3f

class Frame(private val texture: class_2960, width: Int, height: Int) : Component {
    private val components: MutableList<Component> = ArrayList()
    private val position = Vector2f(0f)
    private val scale = Vector2f(1f, 1f)
    /**
     * x and y hold the goal, and z holds the fraction of the gap closed per draw. All three start
     * at zero, so the panel stays still until target() is called.
     */
    private val target = Vector3f()
    private val size = Vector2i(width, height)

    val width: Int get() = size.x
    val height: Int get() = size.y

    override fun draw(graphics: class_332) {
        val speed = target.z
        // With position 0, target 100 and speed 0.1, successive draws give 10, 19 and 27.1, so the
        // step depends on how often draw runs.
        position.x = Component.lerp(position.x, target.x, speed)
        position.y = Component.lerp(position.y, target.y, speed)

        val pose: class_4587 = graphics.method_51448()
        pose.method_22903()
        pose.method_46416(position.x, position.y, 0f)
        pose.method_22905(scale.x, scale.y, 1f)
        graphics.method_25302(texture, 0, 0, 0, 0, size.x, size.y)
        components.forEach { it.draw(graphics) }
        pose.method_22909()
    }

    fun add(component: Component) {
        components.add(component)
    }

    fun set(width: Int, height: Int) {
        size.set(width, height)
    }

    override fun move(x: Float, y: Float) {
        position.set(x, y)
    }

    override fun scale(x: Float, y: Float) {
        scale.set(x, y)
    }

    override fun target(x: Float, y: Float, speed: Float) {
        target.set(x, y, speed)
    }
}
