/*
 * Checks through printed frames that the title, pause and options screens show Medal buttons at
 * fixed positions, and that the server and world lists put the Medal row above their own entries,
 * each opening its screen.
 */
package soul.software.medal

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class MenusTest {
    /**
     * Keeps only the list-row lines of a print, those starting with a bar and a space, so index 0
     * is the list's first row.
     */
    private fun rows(print: String) = print.lines().filter { it.startsWith("| ") }

    @Test
    fun `the title, pause and options screens carry the Medal buttons, which open the config screen`() {
        assertTrue(Game.run("open title").contains("[<medal:medal_icon> Medal] (89,156)"))
        assertTrue(Game.run("click Medal").contains("# Battle Victory"))
        assertTrue(Game.run("open pause").contains("[<medal:medal_icon> Medal] (89,164)"))
        val options = Game.run("open options")
        // The contents sit at y 86 in the stand-in's layout; the mixin moves them up 20.
        assertTrue(options.contains("[FOV: 70] (58,66)"), options)
        assertTrue(options.contains("[Medal Settings...] (138,189)"), options)
        assertTrue(Game.run("click Medal Settings...").contains("# Battle Victory"))
    }

    @Test
    fun `the server and world lists show the Medal row first, and a click on it opens the ad screen`() {
        val servers = rows(Game.run("open servers"))
        assertTrue(servers[0].contains("Record your game for free"), servers[0])
        // Exact equality shows the saved server comes directly after the Medal row.
        assertEquals("| A Minecraft Server", servers[1])
        assertTrue(Game.run("click Medal.tv").contains("[Download Medal]"))
        val worlds = rows(Game.run("open worlds"))
        assertTrue(worlds[0].contains("Medal.tv"))
        assertEquals("| New World", worlds[1])
        assertTrue(Game.run("click Medal.tv").contains("[Hide Ad]"))
    }
}
