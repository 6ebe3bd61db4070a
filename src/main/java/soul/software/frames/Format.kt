package soul.software.frames

import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.file.Path

/**
 * A medal.video file: big-endian ints width, height and frame count, then each frame's RGBA bytes, row by row from the
 * top.
 */
class Format(val width: Int, val height: Int, val frames: Int, private val data: ByteBuffer) {
    /**
     * Four bytes per pixel: a 320 by 180 frame is 230400 bytes.
     */
    val frameSize: Int get() = width * height * 4

    /**
     * The RGBA bytes of one frame.
     */
    fun frame(index: Int): ByteBuffer = data.slice(HEADER + index * frameSize, frameSize)

    companion object {
        private const val HEADER = 12

        fun read(path: Path): Format {
            // The mapped buffer stays valid after the channel is closed, so the file need not stay
            // open.
            val data = FileChannel.open(path).use { it.map(FileChannel.MapMode.READ_ONLY, 0, it.size()) }
            val format = Format(data.getInt(0), data.getInt(4), data.getInt(8), data)
            // Long arithmetic keeps a large frame count from overflowing. The file must be exactly
            // header plus frames: two 320 by 180 frames make 12 + 2 × 230400 = 460812 bytes.
            require(format.frames > 0 && data.capacity().toLong() == HEADER + format.frames.toLong() * format.frameSize) {
                "Not a whole medal.video: $path"
            }
            return format
        }
    }
}
