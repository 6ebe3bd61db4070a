/*
 * Starts the client twice as child JVMs on one game directory, feeding each a command script on
 * standard input and splitting its output into one print per command. Both runs happen once, when
 * the companion object initialises, and the tests only look up their prints. The first run
 * exercises the ad screen, hiding the ad, a pushed request and a saved option; the second reads
 * back what the first persisted.
 */
package soul.software.medal

import java.net.ServerSocket
import java.nio.file.Files
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/**
 * The README's start, twice on one game dir, with the BisectHosting menu and FancyMenu loaded, without Cobblemon, and
 * with no recorder listening.
 */
class RestartTest {
    companion object {
        private val gameDir = Files.createTempDirectory("restart")

        /** Each command's print, by the command. */
        private fun start(vararg commands: String): Map<String, String> {
            // A freshly closed port, so the recorder address has nothing listening.
            val absent = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}"
            val process = ProcessBuilder(
                ProcessHandle.current().info().command().get(), "-Djava.system.class.loader=net.fabricmc.loader.impl.GameClassLoader",
                "-Dhost.mods=bhmenu,fancymenu", "-Dhost.gameDir=$gameDir", "-Dmedal.api=$absent", "-Dmedal.video=$absent/medal.video",
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main"
            ).redirectErrorStream(true).start()
            // Closing stdin ends the script; the process must then exit on its own with status 0.
            process.outputStream.bufferedWriter().use { it.write(commands.joinToString("\n", postfix = "\n")) }
            val out = process.inputStream.bufferedReader().readText()
            assertEquals(0, process.waitFor(), out)
            // Each chunk after a newline and "> " maps its first line, the command, to the rest,
            // its print; text before the first prompt is kept only in the whole output under log,
            // and a repeated command keeps its last print.
            return out.split("\n> ").drop(1).associate { it.substringBefore("\n") to it.substringAfter("\n") } + ("log" to out)
        }

        private val first = start(
            "open title", "open servers", "click Medal.tv", "click Hide Ad", "click Back", "battle win", "key 91",
            "payload cobblemon_battle_victory 5 0", "modmenu", "set cobblemon.battleVictory.duration 20", "click Save & Quit"
        )
        /**
         * Declared after first, so it starts once the first process has exited and sees the same
         * gameDir.
         */
        private val second = start("payload cobblemon_battle_victory 5 0", "modmenu")
    }

    @Test
    fun `optional mods gate the mixins and the listeners`() {
        assertFalse(first.getValue("open title").contains("medal:medal_icon"))
        val rows = first.getValue("open servers").lines().filter { it.startsWith("| ") }
        assertTrue(rows[0].contains("BisectHosting") && rows[1].contains("Medal.tv") && rows[2].contains("A Minecraft Server"), rows.toString())
        assertFalse(first.getValue("battle win").contains("(toast)"))
    }

    @Test
    fun `without the recorder the key opens the ad screen`() {
        assertTrue(first.getValue("log").contains("Medal was not found!"))
        assertTrue(first.getValue("key 91").contains("[Download Medal]"))
    }

    @Test
    fun `hide ad drops the Medal row from the list behind and keeps it hidden`() {
        assertFalse(first.getValue("click Back").contains("Medal.tv"))
    }

    @Test
    fun `an event's toast shows once, and not again after a restart`() {
        assertTrue(first.getValue("payload cobblemon_battle_victory 5 0").contains("(toast)"))
        assertFalse(second.getValue("payload cobblemon_battle_victory 5 0").contains("(toast)"))
    }

    @Test
    fun `a saved option is read back at the next start`() {
        assertTrue(second.getValue("modmenu").contains("# Battle Victory\nEnabled: true\nClip Length: 20s"))
    }
}
