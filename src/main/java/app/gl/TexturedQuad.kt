package app.gl

import android.graphics.RectF
import androidx.activity.o
import java.nio.FloatBuffer
import kd.GlUtil
import ld.Texture

/**
 * Looks up the position and MVP variables on the program handle; the texture attribute and uniform
 * are optional and stay null when no name is given.
 */
class TexturedQuad(
    handle: Int,
    vertexPositionAttribName: String,
    vertexMvpMatrixName: String,
    textureAttribName: String?,
    textureUniformName: String?
) : GlProgram(handle) {
    val positionAttrib: ShaderVariable
    val mvpUniform: ShaderVariable
    val textureAttrib: ShaderVariable?
    val textureUniform: ShaderVariable?

    val bounds: RectF = RectF()
    var buffer: FloatBuffer = o.B(8)
    var vertices: FloatArray = o.O(GlUtil.MATRIX)
    var texture: Texture? = null
    var boundTexture = -1

    init {
        positionAttrib = ShaderVariable(
            handle,
            ShaderVariable.Kind.ATTRIB,
            vertexPositionAttribName
        )
        mvpUniform = ShaderVariable(
            handle,
            ShaderVariable.Kind.UNIFORM,
            vertexMvpMatrixName
        )
        // A null name gives a null variable, so users of this quad must handle the texture-less
        // case.
        textureAttrib = if (textureAttribName == null) null else {
            ShaderVariable(
                handle,
                ShaderVariable.Kind.ATTRIB,
                textureAttribName
            )
        }
        textureUniform = if (textureUniformName == null) null else {
            ShaderVariable(
                handle,
                ShaderVariable.Kind.UNIFORM,
                textureUniformName
            )
        }
    }
}
