/*
 * Wraps one decoded video and the quad it is drawn on. `init` waits until the background download
 * has produced a `Format`. It then builds a pool of three pixel buffers and a `Video`, uploads to
 * texture unit 0 and creates the `Screen`. `draw` renders the current frame on every call and
 * advances the frame on every third call, using the `time` counter it keeps between calls. Until
 * `init` has succeeded, `draw` does nothing and `unloaded` stays true.
 */
package soul.software.medal.client

import net.minecraft.class_332
import org.lwjgl.opengl.GL41
import soul.software.frames.Format
import soul.software.frames.PixelBufferPool
import soul.software.frames.Screen
import soul.software.frames.TextureUnit
import soul.software.frames.Video
import soul.software.medal.common.Medal

class Ad {
    private var time: Long = 0
    private var screen: Screen? = null
    private var video: Video? = null
    /**
     * These destructuring operators let `val (width, height) = graphics` read the two sizes that
     * `draw` passes to `screen.draw`.
     */
    private operator fun class_332.component1(): Float = method_51421().toFloat()
    private operator fun class_332.component2(): Float = method_51443().toFloat()

    fun init() {
        // Returns early once a video exists, so calling this every frame builds it only once.
        // While the format is still null, nothing happens and the next call tries again.
        if (video != null) return

        getFormat()?.let { format ->
            val time = System.currentTimeMillis()

            Medal.logger.info("Uploading video...")
            val bufferPool = PixelBufferPool(format = format, count = 3)
            video = Video(format = format, pool = bufferPool).also { video ->
                video.uploadAll(unit = TextureUnit.TEXTURE0)
                screen = Screen(video)
            }
            Medal.logger.info("Video uploaded in ${System.currentTimeMillis() - time}ms")
        }
    }

    fun draw(graphics: class_332) {
        // Counts draw calls and is never reset. It is a Long so the modulo test keeps working over
        // long sessions.
        time++

        video?.let { video ->
            screen?.also { screen ->
                val (width, height) = graphics
                // Offsets by minus half the video size. For example, a 640x360 video gives x =
                // -320 and y = -180, and the move below adds 175, so y becomes -5.
                val x = -video.width / 2F
                val y = -video.height / 2F

                screen.scale(scale = 0.00075F)
                screen.move(x = x, y = y + 175)
                screen.draw(video = video, unit = TextureUnit.TEXTURE0, width = width.toInt(), height = height.toInt())

                // Advance to the next frame on every third draw call
                if (time % 3 == 0L) {
                    video.increment()
                }
                // Leaves texture unit 0 active after drawing, whatever `screen.draw` changed it
                // to.
                GL41.glActiveTexture(GL41.GL_TEXTURE0)
            }
        }
    }

    /**
     * Lets `AdScreen` show its loading label until `init` has built the screen.
     */
    val unloaded: Boolean get() = screen == null

    companion object {
        /**
         * Null until the background load publishes a format. It stays null if that load failed.
         */
        private fun getFormat(): Format? = MedalClient.laterVideo.format
        /**
         * Set to true by the hide button in `AdScreen`.
         */
        var hidden = false
    }
}
