/*
 * Texture units by GL constant; index is the sampler uniform's number.
 */
package soul.software.frames

import org.lwjgl.opengl.GL41

enum class TextureUnit(val id: Int) {
    TEXTURE0(GL41.GL_TEXTURE0);

    val index: Int get() = id - GL41.GL_TEXTURE0
}
