/*
 * Checks the ad screen's video in the running client: Loading Video until the file is ready,
 * distinct frame colours read back from the window, the buttons' targets, and LaterVideo's cache
 * rule.
 */
package soul.software.medal

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.file.Files
import java.util.concurrent.Executors
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.lwjgl.BufferUtils
import org.lwjgl.opengl.GL11
import soul.software.medal.client.AdScreen
import soul.software.medal.client.Lazy

class VideoTest {
    /** The colour at the video's centre, read back from the window. */
    private fun centre(): Int {
        Game.client.render()
        val pixel = BufferUtils.createByteBuffer(4)
        GL11.glReadPixels(427, 208, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixel)
        // Packs red, green and blue into 0xRRGGBB to compare with Game.colours; alpha is dropped.
        return (pixel[0].toInt() and 0xFF shl 16) or (pixel[1].toInt() and 0xFF shl 8) or (pixel[2].toInt() and 0xFF)
    }

    @Test
    fun `the ad screen shows Loading Video until the downloaded video plays`() {
        Game.run("open servers")
        // Ties the label to whether the download is still pending, so the check holds either way.
        assertEquals(AdScreen.ad.unloaded, Game.run("click Medal.tv").contains("Loading Video"))
        Game.until { !AdScreen.ad.unloaded }
        assertFalse(Game.frame().contains("Loading Video"))
        // Twelve renders should span a frame change; more than one colour must appear, all from
        // those written.
        val seen = List(12) { centre() }.toSet()
        assertTrue(seen.size > 1 && Game.colours.containsAll(seen), seen.toString())
        assertArrayEquals(Files.readAllBytes(Game.folder.resolve("host/medal.video")), Files.readAllBytes(Game.folder.resolve("game/medal.video")))
    }

    @Test
    fun `the ad screen's buttons open the download page and the settings, and go back`() {
        Game.run("open servers")
        Game.run("click Medal.tv")
        val out = ByteArrayOutputStream()
        val console = System.out
        // The click prints its target to standard output, so output goes to a buffer and is
        // restored in finally.
        System.setOut(PrintStream(out, true))
        try {
            Game.run("click Download Medal")
        } finally {
            System.setOut(console)
        }
        assertEquals("[open] https://pages.vendor.example/download", out.toString().trim())
        assertTrue(Game.run("click Medal Settings...").contains("# Battle Victory"))
        assertTrue(Game.run("click Cancel").contains("[Hide Ad]"))
        assertTrue(Game.run("click Back").startsWith("== Play Multiplayer =="))
    }

    @Test
    fun `a cached video is downloaded again when its hash differs from the host's, and kept when it matches`() {
        val path = Game.folder.resolve("cache/medal.video")
        Files.createDirectories(path.parent)
        // Three bytes that cannot match the host's file, so the first LaterVideo must fetch it
        // again.
        Files.write(path, byteArrayOf(1, 2, 3))
        val service = Executors.newSingleThreadExecutor()
        val stale = Lazy.LaterVideo("${Game.address}/medal.video", service, path)
        Game.until { stale.format != null }
        assertArrayEquals(Files.readAllBytes(Game.folder.resolve("host/medal.video")), Files.readAllBytes(path))
        val modified = Files.getLastModifiedTime(path)
        val cached = Lazy.LaterVideo("${Game.address}/medal.video", service, path)
        Game.until { cached.format != null }
        // An unchanged modification time shows the matching cache was kept, not rewritten.
        assertEquals(modified, Files.getLastModifiedTime(path))
    }
}
