/*
 * A list row that draws a framed promotion and opens an AdScreen when clicked. The row holds a
 * scaled icon and two text lines, centred horizontally at the row's top. The class is generic over
 * the entry type T. Its companion adapts an instance into two concrete game list entry types by
 * forwarding render, click and narration calls. HasEntry declares a removal hook for implementers.
 */
package soul.software.medal.client

import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_4267
import net.minecraft.class_4280
import net.minecraft.class_437
import net.minecraft.class_5250
import net.minecraft.class_528

import soul.software.medal.client.gui.Frame
import soul.software.medal.client.gui.Image
import soul.software.medal.client.gui.Lines
import soul.software.medal.client.gui.Textures

class MedalEntry<T : class_4280.class_4281<T>?>(private val screen: class_437?) :
    class_4280.class_4281<T>() {
    /**
     * The frame's width is what the render method centres on.
     */
    private val frame = Frame(Textures.entryBackground, 302, 33)
    private val icon = Image(256, 256, Textures.promptIcon, 16758859)
    private val lines = Lines(
        listOf<class_5250>(
            class_2561.method_43470("§l§6Medal.tv §r§fRecord your game for free"),
            class_2561.method_43470("Click here to learn how to auto clip your gameplay.").method_54663(0xAAAAAA)
        )
    )

    init {
        // The 256 by 256 icon drawn at 0.125 comes to 32 by 32. At x 1 its right edge is 33, so
        // the lines at x 40 start 7 pixels later.
        val scale = 0.125f
        icon.move(1.0f, 0.0f)
        icon.scale(scale, scale)
        frame.add(icon)
        lines.move(40.0f, 6.0f)
        frame.add(lines)
    }

    override fun method_25343(
        guiGraphics: class_332,
        index: Int,
        top: Int,
        left: Int,
        width: Int,
        height: Int,
        mouseX: Int,
        mouseY: Int,
        hovered: Boolean,
        tickDelta: Float
    ) {
        // Centres on the width reported by guiGraphics, not the row's left and width arguments.
        // For example, width 400 with a 302-wide frame gives (400 - 302) / 2 = 49.
        val centre = (guiGraphics.method_51421() - frame.width) / 2.0f

        // Centre the frame horizontally at this row's top
        frame.move(centre, top.toFloat())
        frame.draw(guiGraphics)
    }

    /**
     * With no parent screen the click opens nothing, and the superclass result is returned either
     * way.
     */
    override fun method_25402(mouseX: Double, mouseY: Double, button: Int): Boolean {
        if (screen != null) {
            class_310.method_1551().method_1507(AdScreen(this.screen))
        }

        return super.method_25402(mouseX, mouseY, button)
    }

    /**
     * Narration is an empty literal text.
     */
    override fun method_37006(): class_5250 {
        return class_2561.method_43470("")
    }

    interface HasEntry {
        fun `medal$remove`()
    }

    companion object {
        /**
         * An anonymous subclass is needed because MedalEntry is not of this entry type. It
         * forwards every overridden call to entry.
         */
        fun wrapServer(entry: MedalEntry<class_4267.class_504>): class_4267.class_504 {
            return object : class_4267.class_504() {
                override fun method_25343(
                    guiGraphics: class_332,
                    index: Int,
                    top: Int,
                    left: Int,
                    width: Int,
                    height: Int,
                    mouseX: Int,
                    mouseY: Int,
                    hovered: Boolean,
                    tickDelta: Float
                ) {
                    entry.method_25343(guiGraphics, index, top, left, width, height, mouseX, mouseY, hovered, tickDelta)
                }

                override fun method_25402(mouseX: Double, mouseY: Double, button: Int): Boolean {
                    return entry.method_25402(mouseX, mouseY, button)
                }

                override fun method_37006(): class_5250 {
                    return entry.method_37006()
                }
            }
        }

        /**
         * Same forwarding as wrapServer, for the other list entry type.
         */
        fun wrapLevel(entry: MedalEntry<class_528.class_7414>): class_528.class_7414 {
            return object : class_528.class_7414() {
                override fun method_25343(
                    guiGraphics: class_332,
                    index: Int,
                    top: Int,
                    left: Int,
                    width: Int,
                    height: Int,
                    mouseX: Int,
                    mouseY: Int,
                    hovered: Boolean,
                    tickDelta: Float
                ) {
                    entry.method_25343(guiGraphics, index, top, left, width, height, mouseX, mouseY, hovered, tickDelta)
                }

                override fun method_25402(mouseX: Double, mouseY: Double, button: Int): Boolean {
                    return entry.method_25402(mouseX, mouseY, button)
                }

                override fun method_37006(): class_5250 {
                    return entry.method_37006()
                }
            }
        }
    }
}
