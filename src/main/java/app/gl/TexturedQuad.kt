/*
 * Resolves the attribute and uniform locations a textured quad draws with, looking them up by name
 * in an already-linked program handle. The lookups all run once, at construction. It also carries
 * mutable drawing state: bounds, a vertex buffer, a vertex array, an optional texture and the id
 * of the bound texture.
 */
package app.gl

import android.graphics.RectF
import com.otaliastudios.opengl.core.Egloo
import com.otaliastudios.opengl.program.GlProgramLocation
import com.otaliastudios.opengl.types.floatBuffer
import gl.texture.GlTexture
import java.nio.FloatBuffer

class TexturedQuad(
    handle: Int,
    vertexPositionAttribName: String,
    vertexMvpMatrixName: String,
    textureAttribName: String?,
    textureUniformName: String?
) : GlProgram(handle) {
    val positionAttrib: GlProgramLocation
    val mvpUniform: GlProgramLocation
    val textureAttrib: GlProgramLocation?
    val textureUniform: GlProgramLocation?

    val bounds: RectF = RectF()
    /**
     * Holds eight floats, for example four corners with two coordinates each.
     */
    var buffer: FloatBuffer = floatBuffer(8)
    /**
     * Cloned so that later edits to this array leave the shared identity constant unchanged.
     */
    var vertices: FloatArray = Egloo.IDENTITY_MATRIX.clone()
    var texture: GlTexture? = null
    var boundTexture = -1

    init {
        positionAttrib = GlProgramLocation.getAttrib(
            handle,
            vertexPositionAttribName
        )
        mvpUniform = GlProgramLocation.getUniform(
            handle,
            vertexMvpMatrixName
        )
        // A null name yields a null location, so programs without texturing can still be built;
        // callers must null-check these two.
        textureAttrib = if (textureAttribName == null) null else {
            GlProgramLocation.getAttrib(
                handle,
                textureAttribName
            )
        }
        textureUniform = if (textureUniformName == null) null else {
            GlProgramLocation.getUniform(
                handle,
                textureUniformName
            )
        }
    }
}
