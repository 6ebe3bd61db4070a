/*
 * Turns game events and server-sent requests into posts to the Medal service, and shows any reply
 * in chat. Initialisation loads toast data and registers several things: the Cobblemon-only
 * listeners (battle end, catch, evolution), a receiver for RequestPayload, the AutoConfig setup
 * and the open-config keybinding. Every request goes through post. post shows a toast once per
 * event id, then does the config check and the network post on a two-thread pool. Results come
 * back on the client thread via Minecraft's executor and go to the player. The companion's init
 * block starts a heartbeat that sets isMedalPresent, which decides whether the keybinding opens
 * the config or an AdScreen.
 */
package soul.software.medal.client

import java.lang.reflect.Field
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.function.Predicate
import java.util.function.Supplier

import me.shedaniel.autoconfig.AutoConfig
import me.shedaniel.autoconfig.annotation.ConfigEntry
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_1657
import net.minecraft.class_2561
import net.minecraft.class_304
import net.minecraft.class_310
import net.minecraft.class_3675
import net.minecraft.class_437
import org.lwjgl.glfw.GLFW

import soul.software.medal.api.Body
import soul.software.medal.api.Request
import soul.software.medal.api.RequestPayload
import soul.software.medal.api.User
import soul.software.medal.client.config.MedalConfig
import soul.software.medal.client.config.MedalGuiTransformer
import soul.software.medal.client.data.ToastData
import soul.software.medal.client.event.BattleIsOver
import soul.software.medal.client.event.Events
import soul.software.medal.client.gui.MedalToast
import soul.software.medal.common.Medal
import soul.software.medal.common.MedalEvents

class MedalClient : ClientModInitializer {

    /**
     * A null component means post had nothing to show, so it is dropped silently.
     */
    private fun notify(player: class_1657, component: class_2561?) {
        if (component != null) {
            player.method_43496(component)
        }
    }

    override fun onInitializeClient() {
        // Load our saved data
        ToastData.load()

        if (Medal.cobblemon) {
            Events.battleIsOver.register { player, actor, ticks ->
                if (with(BattleIsOver) { actor.isLoss() }) {
                    // ticks / 20 converts game ticks to whole seconds with truncation, e.g. 1219
                    // ticks gives 60.
                    sendRequest(Request.requestOf(MedalEvents.BATTLE_LOST, ticks / 20), this, player)
                }
            }
            // Loss and win are separate listeners, so a battle end that is neither sends no
            // request.
            Events.battleIsOver.register { player, actor, ticks ->
                if (with(BattleIsOver) { actor.isWin() }) {
                    sendRequest(Request.requestOf(MedalEvents.BATTLE_VICTORY, ticks / 20), this, player)
                }
            }

            // Catches by other players outside the distance check send nothing.
            Events.entityCaught.register { player, entity ->
                if (with(Events) { player.withinDistance(entity) }) {
                    sendRequest(Request.requestOf(MedalEvents.ENTITY_CAUGHT), this, player)
                }
            }

            Events.evolutionComplete.register { player, entity ->
                if (with(Events) { player.withinDistance(entity) }) {
                    sendRequest(Request.requestOf(MedalEvents.EVOLUTION_COMPLETE, 14, 14 * 1000), this, player)
                }
            }
        }

        // Server-sent requests share the same post path but deliver results through the networking
        // context.
        ClientPlayNetworking.registerGlobalReceiver(RequestPayload.type) { payload, context ->
            handleRequest(this, payload, context)
        }

        // Registration must come before getGuiRegistry and before any use of the config getter or
        // config screens.
        AutoConfig.register(MedalConfig::class.java, ::GsonConfigSerializer)
        val registry = AutoConfig.getGuiRegistry(MedalConfig::class.java)
        // The predicate accepts every field, so only the listed annotation types are passed to
        // narrow what the transformer sees.
        registry.registerAnnotationTransformer(
            MedalGuiTransformer(),
            Predicate<Field> { true },
            ConfigEntry.BoundedDiscrete::class.java, Comment::class.java
        )

        KeyBindingHelper.registerKeyBinding(KEYBIND_OPEN)

        // Runs on the client thread each tick, so opening a screen here needs no hand-off.
        ClientTickEvents.END_CLIENT_TICK.register(ClientTickEvents.EndTick { client: class_310 ->
            if (KEYBIND_OPEN.method_1436()) {
                // isMedalPresent is written from the heartbeat on a pool thread, so it is false
                // until the heartbeat has answered.
                if (isMedalPresent) {
                    class_310.method_1551().method_1507(AutoConfig.getConfigScreen(MedalConfig::class.java, null).get())
                } else {
                    val screen = client.field_1755
                    class_310.method_1551().method_1507(AdScreen(screen))
                }
            }
        })
    }

    companion object {
        /**
         * Shared by the heartbeat and every post, all running on the pool below.
         */
        private val user: User = User()
        /**
         * Two threads are shared by the heartbeat, every post and laterVideo.
         */
        private val service: ExecutorService = Executors.newFixedThreadPool(2)
        /**
         * Volatile because the pool thread writes it and the tick handler reads it on the client
         * thread.
         */
        @Volatile
        var isMedalPresent: Boolean = false

        /**
         * The medal.video system property overrides the default source, and the target is a
         * medal.video file in the game directory.
         */
        val laterVideo = Lazy.LaterVideo(
            System.getProperty("medal.video", "https://files.medal-mod.example/medal/medal.video"),
            service,
            FabricLoader.getInstance().gameDir.resolve("medal.video")
        )

        val KEYBIND_OPEN: class_304 = class_304("key.medal.open", class_3675.class_307.field_1668, GLFW.GLFW_KEY_LEFT_BRACKET, "key.category.medal")

        val config: MedalConfig?
            get() = AutoConfig.getConfigHolder(MedalConfig::class.java).config

        /**
         * Builds the config screen with the receiver as its parent, and is used by both openConfig
         * and MedalConfigModMenu.
         */
        fun class_437.getConfig(): class_437 {
            return AutoConfig.getConfigScreen(MedalConfig::class.java, this).get()
        }

        fun openConfig() {
            val client: class_310 = class_310.method_1551()
            val screen = client.field_1755
            // With no screen open, screen is null and null is passed on.
            client.method_1507(screen?.getConfig())
        }

        /**
         * The toast check runs on the calling thread, and showedToasts is persisted by ToastData,
         * so each event id toasts once across restarts. The async part yields null when the config
         * is missing, the event id has no configuration, that configuration is disabled, or
         * user.post returns null.
         */
        private fun post(request: Request): CompletableFuture<class_2561?> {
            if (!ToastData.showedToasts.contains(request.event.id)) {
                ToastData.showedToasts.add(request.event.id)
                class_310.method_1551().method_1566().method_1999(MedalToast(request))
            }

            return CompletableFuture.supplyAsync(Supplier {
                val config = config ?: return@Supplier null
                val configuration = config.configurationOf(request.event.id) ?: return@Supplier null
                val given = if (configuration.enabled) configuration else return@Supplier null
                val response = user.post(request.eventOf(given)) ?: return@Supplier null
                return@Supplier Body.componentOf(request.event, response)
            }, service)
        }

        private fun sendRequest(
            request: Request,
            client: MedalClient,
            player: class_1657
        ) {
            val future: CompletableFuture<class_2561?> = post(request)
            val minecraft = class_310.method_1551()
            // The player captured at event time is used, and notify runs on the client thread
            // through minecraft::execute.
            future.thenApplyAsync({ given: class_2561? -> client.notify(player, given) }, minecraft::execute)
        }

        private fun handleRequest(
            client: MedalClient,
            payload: RequestPayload,
            context: ClientPlayNetworking.Context
        ) {
            val future: CompletableFuture<class_2561?> = post(payload.request)
            val minecraft = context.client()
            // Uses the context's client as executor, and the player is read from the context only
            // at delivery time.
            future.thenApplyAsync({ given: class_2561? -> notifyFromContext(client, context, given) }, minecraft::execute)
        }

        private fun notifyFromContext(
            client: MedalClient,
            context: ClientPlayNetworking.Context,
            text: class_2561?
        ) {
            client.notify(context.player(), text)
        }

        /**
         * Property initialisers run first in declaration order, so user and service exist before
         * this block uses them.
         */
        init {
            // The hook calls shutdown, which does not wait for queued posts to finish.
            Runtime.getRuntime().addShutdownHook(Thread({
                ToastData.save()
                service.shutdown()
            }))

            // If the heartbeat fails, isMedalPresent stays false and the keybinding keeps opening
            // AdScreen.
            CompletableFuture.supplyAsync({
                val heartbeat = user.heartbeat()
                if (heartbeat.isSuccess) {
                    Medal.logger.info("Medal was found! Setting up integrations...")
                    isMedalPresent = true
                }
                else {
                    Medal.logger.info("Medal was not found! Download it today from https://pages.medal.tv/cobblemon")
                }
            }, service)
        }
    }
}
