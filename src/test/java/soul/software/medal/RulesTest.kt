/*
 * Checks the rules behind posting: how Request.eventOf picks the length and delay, the payload
 * codec's round trip, MedalGuiTransformer's slider labels, MedalConfig.configurationOf, and
 * Format's whole-file check.
 */
package soul.software.medal

import java.nio.file.Files
import me.shedaniel.autoconfig.gui.registry.GuiRegistry
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry
import me.shedaniel.clothconfig2.gui.entries.IntegerSliderEntry
import net.minecraft.class_2561
import net.minecraft.class_9129
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import soul.software.frames.Format
import soul.software.medal.api.Event
import soul.software.medal.api.Request
import soul.software.medal.api.RequestPayload
import soul.software.medal.client.config.MedalConfig
import soul.software.medal.client.config.MedalGuiTransformer
import soul.software.medal.common.MedalEvents

class RulesTest {
    @Test
    fun `eventOf takes the request's own length at 61 and the configured values below it`() {
        val request = Request.requestOf(MedalEvents.BATTLE_VICTORY, 40, 500)
        val entirety = Event.EntiretyConfiguration()
        // The entirety configuration starts at 61, so the request's own 40 s and 500 ms pass
        // through and its captureDelay of 0 is ignored.
        assertEquals(Event(MedalEvents.BATTLE_VICTORY, 40, 500), request.eventOf(entirety))
        entirety.duration = 60
        entirety.captureDelay = 250
        // Below 61 the configured 60 and 250 win and the request's numbers are dropped.
        assertEquals(Event(MedalEvents.BATTLE_VICTORY, 60, 250), request.eventOf(entirety))
        // A simple configuration never takes the request's numbers: its defaults 15 and 0 win over
        // 40 and 500.
        assertEquals(Event(MedalEvents.BATTLE_VICTORY, 15, 0), request.eventOf(Event.SimpleConfiguration()))
    }

    @Test
    fun `the payload codec round-trips a request through MedalEvents fromId and refuses an unknown id`() {
        val buf = class_9129()
        RequestPayload.codec.encode(buf, RequestPayload(Request.requestOf(MedalEvents.EVOLUTION_COMPLETE, 14, 14000)))
        assertEquals(Request(MedalEvents.EVOLUTION_COMPLETE, 14, 14000), RequestPayload.codec.decode(buf).request)
        val unknown = class_9129()
        unknown.method_10814("cobblemon_unknown").writeInt(1).writeInt(1)
        // The id matches no event, so the IllegalArgumentException comes from decode.
        assertThrows<IllegalArgumentException> { RequestPayload.codec.decode(unknown) }
    }

    @Test
    fun `the sliders read in seconds, Entirety of Event at 61, and milliseconds`() {
        fun label(name: String, value: Int): String {
            val config = Event.EntiretyConfiguration()
            val field = Event.EntiretyConfiguration::class.java.getDeclaredField(name)
            val slider = IntegerSliderEntry(name, class_2561.method_43470(name), field, config, value, 0, 30000)
            @Suppress("UNCHECKED_CAST")
            MedalGuiTransformer().transform(listOf(slider as AbstractConfigListEntry<Any>), "text.autoconfig.medal.option.cobblemon.battleLost.$name", field, config, config, GuiRegistry())
            return slider.line()
        }
        assertEquals("duration: 30s", label("duration", 30))
        assertEquals("duration: Entirety of Event", label("duration", 61))
        // The same 61 reads as milliseconds for captureDelay, so the Entirety label depends on the
        // field as well as the value.
        assertEquals("captureDelay: 61ms", label("captureDelay", 61))
    }

    @Test
    fun `configurationOf maps each configured event id and throws for any other`() {
        val config = MedalConfig()
        assertSame(config.cobblemon.battleVictory, config.configurationOf(MedalEvents.BATTLE_VICTORY.id))
        assertSame(config.cobblemon.battleLost, config.configurationOf(MedalEvents.BATTLE_LOST.id))
        assertSame(config.cobblemon.evolutionComplete, config.configurationOf(MedalEvents.EVOLUTION_COMPLETE.id))
        assertSame(config.cobblemon.entityCaught, config.configurationOf(MedalEvents.ENTITY_CAUGHT.id))
        // This id is not among the four mapped ones, so the lookup throws.
        assertThrows<UnsupportedOperationException> { config.configurationOf(MedalEvents.SHINY_ENCOUNTERED.id) }
    }

    @Test
    fun `Format reads a whole medal video and refuses a short one`() {
        val path = Files.createTempFile("medal", ".video")
        // Touching Game here also starts the shared client if it is not yet running.
        Game.video(path, listOf(0xFF0000, 0x0000FF))
        val format = Format.read(path)
        assertEquals(listOf(320, 180, 2), listOf(format.width, format.height, format.frames))
        // Blue written as colour shl 8 or 0xFF is 0x0000FFFF, the RGBA bytes 00 00 FF FF, read
        // back as one big-endian int.
        assertEquals(0x0000FFFF, format.frame(1).getInt(0))
        // Leaves 12 + 230400 bytes against the 460812 that the header's 2 frames need, so read's
        // require fails.
        Files.write(path, Files.readAllBytes(path).copyOf(12 + 320 * 180 * 4))
        assertThrows<IllegalArgumentException> { Format.read(path) }
    }
}
