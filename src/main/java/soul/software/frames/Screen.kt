/*
 * Compiles a vertex and fragment shader into one program and builds a unit-square vertex array
 * when constructed, then draws one layer of the video's array texture onto that square on each
 * draw. The vertex shader stretches the unit corner to the video's pixel size, adds the offset set
 * by move, multiplies by the scale uniform and flips y. draw picks the layer from the video's
 * current frame. scale and move only store values, which take effect at the next draw.
 */
package soul.software.frames

import org.lwjgl.opengl.GL41

/**
 * Draws a video's current frame on a quad. Positions are in video pixels, y down, with the window's centre at 0; the
 * scale turns them into the window's height, which is 2.
 */
class Screen(video: Video) {
    private val program = GL41.glCreateProgram()
    private val quad = GL41.glGenVertexArrays()
    /**
     * Clip units per video pixel before the aspect correction in draw; for a video 180 high, a
     * scale of 2/180 makes the quad span the window's full height of 2.
     */
    private var scale = 1F
    /**
     * Offset in video pixels, added before scaling, so it moves the quad by offset times scale in
     * clip space.
     */
    private var x = 0F
    private var y = 0F

    init {
        for ((type, source) in listOf(GL41.GL_VERTEX_SHADER to VERTEX, GL41.GL_FRAGMENT_SHADER to FRAGMENT)) {
            val shader = GL41.glCreateShader(type)
            GL41.glShaderSource(shader, source)
            GL41.glCompileShader(shader)
            // Fails with the driver's compile log as the message; a shader is attached only after
            // it compiles.
            check(GL41.glGetShaderi(shader, GL41.GL_COMPILE_STATUS) == GL41.GL_TRUE) { GL41.glGetShaderInfoLog(shader) }
            GL41.glAttachShader(program, shader)
        }
        GL41.glLinkProgram(program)
        check(GL41.glGetProgrami(program, GL41.GL_LINK_STATUS) == GL41.GL_TRUE) { GL41.glGetProgramInfoLog(program) }
        GL41.glBindVertexArray(quad)
        GL41.glBindBuffer(GL41.GL_ARRAY_BUFFER, GL41.glGenBuffers())
        // Four corners of a unit square in triangle-strip order, which draw as two triangles; the
        // same values serve as texture coordinates in the vertex shader.
        GL41.glBufferData(GL41.GL_ARRAY_BUFFER, floatArrayOf(0F, 0F, 1F, 0F, 0F, 1F, 1F, 1F), GL41.GL_STATIC_DRAW)
        GL41.glVertexAttribPointer(0, 2, GL41.GL_FLOAT, false, 0, 0L)
        GL41.glEnableVertexAttribArray(0)
        GL41.glBindVertexArray(0)
        GL41.glUseProgram(program)
        // Set only once, so the quad keeps the size of the video given to the constructor even
        // when draw is passed another.
        GL41.glUniform2f(GL41.glGetUniformLocation(program, "size"), video.width.toFloat(), video.height.toFloat())
        GL41.glUseProgram(0)
    }

    fun scale(scale: Float) {
        this.scale = scale
    }

    fun move(x: Float, y: Float) {
        this.x = x
        this.y = y
    }

    fun draw(video: Video, unit: TextureUnit, width: Int, height: Int) {
        GL41.glUseProgram(program)
        GL41.glActiveTexture(unit.id)
        GL41.glBindTexture(GL41.GL_TEXTURE_2D_ARRAY, video.texture)
        GL41.glUniform1i(GL41.glGetUniformLocation(program, "frames"), unit.index)
        GL41.glUniform1f(GL41.glGetUniformLocation(program, "layer"), video.frame.toFloat())
        GL41.glUniform2f(GL41.glGetUniformLocation(program, "offset"), x, y)
        // The x scale times height / width undoes the window's aspect: in a 1280 by 720 window a
        // scale s becomes 0.5625 s across, so video pixels stay square.
        GL41.glUniform2f(GL41.glGetUniformLocation(program, "scale"), scale * height / width, scale)
        GL41.glBindVertexArray(quad)
        GL41.glDrawArrays(GL41.GL_TRIANGLE_STRIP, 0, 4)
        GL41.glBindVertexArray(0)
        GL41.glUseProgram(0)
    }

    companion object {
        private val VERTEX = """
            #version 410 core
            layout(location = 0) in vec2 corner;
            uniform vec2 size;
            uniform vec2 offset;
            uniform vec2 scale;
            out vec2 uv;
            void main() {
                uv = corner;
                vec2 position = (corner * size + offset) * scale;
                gl_Position = vec4(position.x, -position.y, 0.0, 1.0);
            }
        """.trimIndent()

        private val FRAGMENT = """
            #version 410 core
            in vec2 uv;
            uniform sampler2DArray frames;
            uniform float layer;
            out vec4 colour;
            void main() {
                colour = texture(frames, vec3(uv, layer));
            }
        """.trimIndent()
    }
}
