/*
 * Creates and compiles one shader of the given GLES20 type from source, so a GlShader that is
 * constructed without error holds a compiled shader id. On failure it deletes the shader and
 * throws a RuntimeException carrying the info log and the source.
 */
package app.gl

import android.opengl.GLES20
import com.otaliastudios.opengl.core.Egloo

class GlShader : Any {
    @JvmField
    val id: Int

    constructor(type: Int, source: String?) {
        id = GLES20.glCreateShader(type)
        Egloo.checkGlError("glCreateShader type=$type")
        GLES20.glShaderSource(id, source)
        GLES20.glCompileShader(id)
        val compileStatus = IntArray(1)
        GLES20.glGetShaderiv(id, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
        // A status of 0 means compilation failed. The log is read before glDeleteShader, because
        // deletion frees the shader and its log.
        if (compileStatus[0] == 0) {
            val message = "Could not compile shader " + type + ": '" +
                    GLES20.glGetShaderInfoLog(id) + "' source: " + source
            GLES20.glDeleteShader(id)
            throw RuntimeException(message)
        }
    }
}
