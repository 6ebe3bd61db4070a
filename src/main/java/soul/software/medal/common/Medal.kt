/*
 * Serves as the Fabric entry point, which registers the server-to-client Request payload. It also
 * holds shared helpers for the mod id, the logger, installed-mod checks and resource locations.
 */
package soul.software.medal.common

import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_2960
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import soul.software.medal.api.RequestPayload

class Medal : ModInitializer {
    override fun onInitialize() {
        PayloadTypeRegistry.playS2C().register(RequestPayload.type, RequestPayload.codec)
    }

    companion object {
        const val MOD_ID = "medal"
        val logger: Logger = LoggerFactory.getLogger("Medal")

        private val fabric: FabricLoader
            get() = FabricLoader.getInstance()

        /**
         * Each check asks the loader on every read rather than caching the result.
         */
        val cobblemon: Boolean
            get() = fabric.isModLoaded("cobblemon")
        val bisectHosting: Boolean
            get() = fabric.isModLoaded("bhmenu")
        val fancyMenu: Boolean
            get() = fabric.isModLoaded("fancymenu")

        /**
         * Builds an identifier in the medal namespace, so toast/medal_toast becomes
         * medal:toast/medal_toast.
         */
        fun getResourceLocation(path: String): class_2960 {
            return class_2960.method_60655(MOD_ID, path)
        }
    }
}
