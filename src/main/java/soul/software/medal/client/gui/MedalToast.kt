/*
 * Renders the notification for a Request: a background sprite, a shared icon and wrapped text that
 * names the event and says whether the Medal client was found. The toast manager calls method_1986
 * for each frame. The value it returns depends on the elapsed time and the pressed flag.
 */
package soul.software.medal.client.gui

import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_1156
import net.minecraft.class_124
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_327
import net.minecraft.class_332
import net.minecraft.class_368
import net.minecraft.class_374
import net.minecraft.class_4587
import net.minecraft.class_5481
import soul.software.medal.api.Request
import soul.software.medal.client.MedalClient
import soul.software.medal.common.Medal

class MedalToast(private val request: Request) : class_368 {
    private var pressed = false

    override fun method_1986(guiGraphics: class_332, manager: class_374, elapsed: Long): class_368.class_369 {
        val width: Int = method_29049()
        val height: Int = method_29050()
        guiGraphics.method_52706(sprite, 0, 0, width, height)
        val minecraft: class_310 = manager.method_1995()
        val font: class_327 = minecraft.field_1772
        // The event's id picks the translation key, so an id of cobblemon_battle_lost gives
        // medal.toast.event.cobblemon_battle_lost.
        val eventName: class_2561 = class_2561.method_43471("medal.toast.event." + request.event.id)
        var translation =
            class_2561.method_43469("medal.toast", eventName).method_27693("\n")
        val key = "medal.toast." + (if (MedalClient.isMedalPresent) "installed" else "not_installed")
        translation = translation.method_10852(
            class_2561.method_43469(key, class_1156.method_4913("medal.open"))
                .method_27692(class_124.field_1061)
        )

        // icon is shared by every toast, so its scale and offset are set again before each draw.
        // 256 × 0.075 gives an icon 19.2 units wide.
        icon.scale(0.075f, 0.075f)
        icon.move(6f, 7f)
        icon.draw(guiGraphics)

        // Wraps the combined text into lines at most 190 units wide.
        val split: List<class_5481> = font.method_1728(translation, 190)
        val color = 16777215
        var y: Int = height / 2 - 6
        val size = 9 * (split.size + 1)

        val pose: class_4587 = guiGraphics.method_51448()
        // The text always shrinks, and more so when it is taller than the toast. A height of 32
        // with 2 lines gives size 27, so scale = 27 / (32 + 10) ≈ 0.64.
        val min: Float = height.coerceAtMost(size).toFloat()
        val max: Float = height.coerceAtLeast(size).toFloat()
        val scale = min / (max + 10)
        pose.method_22905(scale, scale, 1f)
        pose.method_22903()
        for (sequence in split) {
            guiGraphics.method_51430(font, sequence, 43, y, color, false)
            y += 9
        }
        pose.method_22909()

        // The toast times out after elapsed reaches 5000 times the manager's method_48221 value,
        // but it never times out in a development environment.
        val done = if (elapsed >= 5000.0 * manager.method_48221() && !FabricLoader.getInstance()
                .isDevelopmentEnvironment()
        ) class_368.class_369.field_2209 else class_368.class_369.field_2210
        return if (pressed) {
            class_368.class_369.field_2209
        } else {
            done
        }
    }

    companion object {
        private val sprite: class_2960 = Medal.getResourceLocation("toast/medal_toast")
        private val icon = Image(256, 256, Textures.promptIcon, 0xFFB84B)
    }
}
