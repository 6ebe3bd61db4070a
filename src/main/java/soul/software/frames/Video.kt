package soul.software.frames

import org.lwjgl.opengl.GL41

/**
 * Every frame of a video as one layer of an array texture; [frame] is the one shown.
 */
class Video(private val format: Format, private val pool: PixelBufferPool) {
    val width: Int get() = format.width
    val height: Int get() = format.height
    val texture: Int = GL41.glGenTextures()
    var frame = 0
        private set

    fun uploadAll(unit: TextureUnit) {
        GL41.glActiveTexture(unit.id)
        GL41.glBindTexture(GL41.GL_TEXTURE_2D_ARRAY, texture)
        // The default minifying filter uses mipmaps, which are never allocated here. Without
        // GL_LINEAR the texture would be incomplete.
        GL41.glTexParameteri(GL41.GL_TEXTURE_2D_ARRAY, GL41.GL_TEXTURE_MIN_FILTER, GL41.GL_LINEAR)
        GL41.glTexParameteri(GL41.GL_TEXTURE_2D_ARRAY, GL41.GL_TEXTURE_MAG_FILTER, GL41.GL_LINEAR)
        // Allocates every layer. No unpack buffer is bound yet, so the trailing 0 passes no data.
        GL41.glTexImage3D(GL41.GL_TEXTURE_2D_ARRAY, 0, GL41.GL_RGBA8, width, height, format.frames, 0, GL41.GL_RGBA, GL41.GL_UNSIGNED_BYTE, 0L)
        for (layer in 0 until format.frames) {
            pool.fill(format.frame(layer))
            // Here 0 is an offset into the buffer that fill just bound.
            GL41.glTexSubImage3D(GL41.GL_TEXTURE_2D_ARRAY, 0, 0, 0, layer, width, height, 1, GL41.GL_RGBA, GL41.GL_UNSIGNED_BYTE, 0L)
        }
        GL41.glBindBuffer(GL41.GL_PIXEL_UNPACK_BUFFER, 0)
    }

    /**
     * Steps to the next frame, after the last back to the first.
     */
    fun increment() {
        // With 3 frames: 0, 1, 2, 0, …
        frame = (frame + 1) % format.frames
    }
}
