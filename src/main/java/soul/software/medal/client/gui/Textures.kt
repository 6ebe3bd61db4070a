/*
 * Holds the resource locations of the GUI textures, both built in the mod's namespace through
 * Medal.getResourceLocation.
 */
package soul.software.medal.client.gui

import net.minecraft.class_2960
import soul.software.medal.common.Medal

object Textures {
    val entryBackground: class_2960 = Medal.getResourceLocation("textures/gui/entry_background.png")
    val promptIcon: class_2960 = Medal.getResourceLocation("textures/gui/medal_icon.png")
}
