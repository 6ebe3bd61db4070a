/*
 * Gives Mod Menu a factory that opens this mod's config screen, using Mod Menu's current screen as
 * the parent through MedalClient's getConfig extension.
 */
package soul.software.medal.client

import com.terraformersmc.modmenu.api.ConfigScreenFactory
import com.terraformersmc.modmenu.api.ModMenuApi

import net.minecraft.class_437

/**
 * Implementation of [ModMenuApi] to expose the mod's config.
 */
class MedalConfigModMenu : ModMenuApi {
    override fun getModConfigScreenFactory(): ConfigScreenFactory<*> {
        return ConfigScreenFactory<class_437> { screen: class_437 -> with(MedalClient) { screen.getConfig() } }
    }
}
