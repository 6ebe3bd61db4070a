/*
 * Defines a menu screen that keeps the screen it was opened from. It lays out four buttons in a
 * two-by-two grid near the bottom. Each frame it draws a tagline, then a loading label while the
 * shared `Ad` is not ready, then asks the `Ad` to initialise and draw. The `Ad` lives in the
 * companion object, so the uploaded video survives closing and reopening this screen. Loading
 * therefore happens lazily on the first frames after the download finishes.
 */
package soul.software.medal.client

import java.net.URI
import net.minecraft.class_156
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_4185
import net.minecraft.class_437
import net.minecraft.class_5250

class AdScreen(private val previous: class_437?) : class_437(title) {
    override fun method_25426() {
        val size = 165
        val padding = 87
        // `x` is the left edge of a centred 165-wide button, and the two columns sit 87 to either
        // side of it. With a width of 480, x = 158, so the buttons start at 71 and 245, leaving a
        // 9-pixel gap. The two rows sit at 58 and 31 above the bottom.
        val x = field_22789 / 2 - size / 2
        val y = field_22790 - 58
        val height = 20

        // The first button opens an external web page.
        method_37063(
            class_4185
                .method_46430(class_2561.method_43471("medal.menu.download"), { class_156.method_668().method_673(URI("https://pages.vendor.example/download")) })
                .method_46434(x - padding, y, size, height).method_46431()
        )
        method_37063(
            class_4185
                .method_46430(class_2561.method_43471("option.medal.settings"), { MedalClient.openConfig() })
                .method_46434(x + padding, y, size, height).method_46431()
        )
        method_37063(
            class_4185
                .method_46430(
                    class_2561.method_43471("medal.menu.hide_ad"),
                    {
                        // The hide button sets the shared flag and, if the previous screen
                        // implements `MedalEntry.HasEntry`, asks it to remove its entry. It does
                        // not leave this screen.
                        Ad.hidden = true
                        if (previous is MedalEntry.HasEntry) previous.`medal$remove`()
                    }).method_46434(x - padding, y + 27, size, height).method_46431()
        )
        method_37063(
            class_4185
                .method_46430(class_2561.method_43471("medal.menu.back"), { this.field_22787?.method_1507(previous) })
                .method_46434(x + padding, y + 27, size, height).method_46431()
        )
    }

    companion object {
        private val title: class_5250 = class_2561.method_43471("medal.menu.title")

        /**
         * Extension that shows any screen through the client singleton.
         */
        fun class_437.open() {
            class_310.method_1551().method_1507(this)
        }

        /**
         * The single `Ad` shared by every instance of this screen.
         */
        val ad = Ad()
    }

    override fun method_25394(graphics: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        super.method_25394(graphics, mouseX, mouseY, delta)

        val pose = graphics.method_51448()
        // The push and pop around the text keep any pose changes from leaking into the video
        // drawing.
        pose.method_22903()

        val font = class_310.method_1551().field_1772
        val text = "Automatically capture all of your Cobblemon gameplay events"
        // This is the centred start for the tagline, which is then drawn 155 further right.
        val textX = (graphics.method_51421() - font.method_1727(text)) / 2

        graphics.method_25300(font, text, textX + 155, 10, 0xFFFFFF)

        pose.method_22909()

        // The loading label is drawn only until `ad.init` has created the `Screen`.
        if (ad.unloaded) {
            pose.method_22903()
            graphics.method_25300(
                font,
                "Loading Video",
                graphics.method_51421() / 2,
                graphics.method_51443() / 2 - 16,
                0xFFFFFF
            )
            pose.method_22909()
        }
        // Loads the downloaded video on the render thread once the download has produced it.
        ad.init()
        ad.draw(graphics)
    }
}
