/*
 * Drives the shared client through typed commands to check that the config screen opens from the
 * key and from ModMenu, lists each event's options, and writes a saved change to the config file
 * and to the live MedalClient.config.
 */
package soul.software.medal

import java.nio.file.Files
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import soul.software.medal.client.MedalClient

class ConfigTest {
    @Test
    fun `the key opens the config screen, and a saved option is written to config medal json`() {
        Game.run("open title")
        val screen = Game.run("key 91")
        for (line in listOf("# Battle Victory", "# Battle Lost", "# Evolution Complete", "# Entity Caught", "Enabled: true",
                "Clip Length: Entirety of Event", "Clip Length: 15s", "Capture Delay: 0ms")) {
            assertTrue(screen.contains(line), line)
        }
        Game.run("set cobblemon.evolutionComplete.captureDelay 250")
        Game.run("click Save & Quit")
        // The finally block sets the capture delay back to 0 through the same screen, so the
        // change does not leak into other tests sharing the one client.
        try {
            assertTrue(Files.readString(Game.folder.resolve("game/config/medal.json")).contains("\"captureDelay\": 250"))
            assertEquals(250, MedalClient.config!!.cobblemon.evolutionComplete.captureDelay)
        } finally {
            Game.run("key 91")
            Game.run("set cobblemon.evolutionComplete.captureDelay 0")
            Game.run("click Save & Quit")
        }
    }

    @Test
    fun `ModMenu's config button opens the same screen, which returns to its parent`() {
        Game.run("open options")
        assertTrue(Game.run("modmenu").contains("# Entity Caught"))
        assertTrue(Game.run("click Cancel").startsWith("== Options =="))
    }
}
