/*
 * Triggers game events through typed commands and inspects the JSON bodies the recorder received,
 * checking event id, clip length and capture delay for battles, catches, evolutions, server-pushed
 * requests and a disabled event, plus a User aimed at a port with nothing listening.
 */
package soul.software.medal

import java.net.ServerSocket
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import soul.software.medal.api.Event
import soul.software.medal.api.User
import soul.software.medal.common.MedalEvents

class RecorderPathTest {
    /**
     * Compares only the three fields the rules decide; eventName and modName are not checked.
     */
    private fun assertPosted(id: String, duration: Int, ms: Int, event: com.google.gson.JsonObject) {
        assertEquals(id, event["eventId"].asString)
        assertEquals(duration, event["duration"].asInt)
        assertEquals(ms, event["captureDelayMs"].asInt)
    }

    @Test
    fun `a battle won or lost posts its length in seconds, and the answer comes back as a chat line`() {
        assertPosted("cobblemon_battle_victory", 12, 0, Game.posted("battle win 12").single())
        Game.until { "[Medal] Battle Victory: 12 second clip saved" in Game.client.field_1724.chat }
        assertPosted("cobblemon_battle_lost", 7, 0, Game.posted("battle lose 7").single())
    }

    @Test
    fun `a catch within 16 blocks posts once per ball, and a farther one posts nothing`() {
        assertPosted("cobblemon_entity_caught", 15, 0, Game.posted("catch 16").single())
        // With expected 0, posted waits a fixed time instead of for an event, so an empty list
        // means nothing arrived within that window.
        assertEquals(emptyList<Any>(), Game.posted("catch 17", expected = 0))
    }

    @Test
    fun `an evolution nearby posts 14 seconds and 14000 ms`() {
        assertPosted("cobblemon_evolution_complete", 14, 14000, Game.posted("evolve").single())
    }

    @Test
    fun `a request pushed by the server posts its own numbers`() {
        assertPosted("cobblemon_battle_victory", 9, 3000, Game.posted("payload cobblemon_battle_victory 9 3000").single())
    }

    @Test
    fun `an event disabled in the config posts nothing`() {
        Game.run("key 91")
        Game.run("set cobblemon.battleLost.enabled false")
        Game.run("click Save & Quit")
        // Re-enabling battleLost in finally keeps a failure here from leaving later tests with the
        // event switched off.
        try {
            assertEquals(emptyList<Any>(), Game.posted("battle lose 5", expected = 0))
        } finally {
            Game.run("key 91")
            Game.run("set cobblemon.battleLost.enabled true")
            Game.run("click Save & Quit")
        }
    }

    @Test
    fun `without the recorder the heartbeat fails and a post has no answer`() {
        // Binding port 0 and closing the socket yields a port that was free, so connections to it
        // are refused.
        val user = User("http://127.0.0.1:${ServerSocket(0).use { it.localPort }}")
        assertTrue(user.heartbeat().isFailure)
        assertNull(user.post(Event(MedalEvents.BATTLE_LOST, 5, 0)))
    }
}
