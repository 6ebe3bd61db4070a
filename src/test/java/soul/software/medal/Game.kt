package soul.software.medal

import java.io.DataOutputStream
import java.nio.file.Files
import java.nio.file.Path
import net.minecraft.class_310
import net.minecraft.client.main.Main
import recorder.Recorder
import soul.software.medal.client.MedalClient

/**
 * The client started once for the tests, as the README's start does, with cobblemon loaded and the recorder stand-in
 * serving the recorder's API and a three-frame video (red, green, blue).
 */
object Game {
    val folder: Path = Files.createTempDirectory("medal")
    val recorder = Recorder(0, Files.createDirectories(folder.resolve("host")))
    /**
     * Built from the port the recorder reports.
     */
    val address = "http://127.0.0.1:${recorder.port()}"
    val colours = listOf(0xFF0000, 0x00FF00, 0x0000FF)
    val client: class_310

    init {
        // Written before the client starts, so the first download finds it.
        video(folder.resolve("host/medal.video"), colours)
        System.setProperty("host.gameDir", folder.resolve("game").toString())
        System.setProperty("medal.api", address)
        System.setProperty("medal.video", "$address/medal.video")
        client = Main.start()
        // Tests start only once the client has found the recorder.
        until { MedalClient.isMedalPresent }
    }

    /** A typed command, then the next frame's print. */
    fun run(command: String): String {
        Main.run(client, command)
        return frame()
    }

    fun frame(): String = client.frame().drawn.joinToString("\n")

    /** Renders frames until the condition holds, for 10 s at most. */
    fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            frame()
            Thread.sleep(10)
        }
    }

    /** What the recorder received for the command: waits for one event, or 1 s when none is expected. */
    fun posted(command: String, expected: Int = 1): List<com.google.gson.JsonObject> {
        val before = recorder.events.size
        run(command)
        // With none expected, about 1 s passes (50 frames, 20 ms apart). A stray post would then
        // still appear in the result.
        if (expected == 0) repeat(50) { frame(); Thread.sleep(20) } else until { recorder.events.size >= before + expected }
        // Only the events that arrived after the command.
        return recorder.events.drop(before)
    }

    /** Writes a medal.video of 320 by 180 with one solid frame for each RGB colour. */
    fun video(path: Path, colours: List<Int>) = DataOutputStream(Files.newOutputStream(path).buffered()).use { out ->
        out.writeInt(320)
        out.writeInt(180)
        out.writeInt(colours.size)
        // (colour shl 8) or 0xFF: 0xFF0000 becomes 0xFF0000FF, written big-endian as R, G, B, A.
        // Each frame is 320 × 180 = 57600 pixels.
        for (colour in colours) repeat(320 * 180) { out.writeInt(colour shl 8 or 0xFF) }
    }
}
