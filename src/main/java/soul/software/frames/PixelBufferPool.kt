package soul.software.frames

import java.nio.ByteBuffer
import org.lwjgl.opengl.GL41

/**
 * [count] pixel-unpack buffers of one frame each, used in turn.
 */
class PixelBufferPool(format: Format, count: Int) {
    private val buffers = IntArray(count) { GL41.glGenBuffers() }
    private var next = 0

    init {
        for (buffer in buffers) {
            GL41.glBindBuffer(GL41.GL_PIXEL_UNPACK_BUFFER, buffer)
            // Each buffer is sized to one frame and starts empty, so a fill may write at most
            // frameSize bytes.
            GL41.glBufferData(GL41.GL_PIXEL_UNPACK_BUFFER, format.frameSize.toLong(), GL41.GL_STREAM_DRAW)
        }
        // Unbinds so later texture calls read from client memory, not from a pool buffer.
        GL41.glBindBuffer(GL41.GL_PIXEL_UNPACK_BUFFER, 0)
    }

    /**
     * Fills the next buffer with [pixels] and leaves it bound as the pixel-unpack buffer.
     */
    fun fill(pixels: ByteBuffer) {
        GL41.glBindBuffer(GL41.GL_PIXEL_UNPACK_BUFFER, buffers[next])
        GL41.glBufferSubData(GL41.GL_PIXEL_UNPACK_BUFFER, 0, pixels)
        // Round robin: with count 3, fills use 0, 1, 2, 0, …
        next = (next + 1) % buffers.size
    }
}
