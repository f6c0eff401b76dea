/*
 * Wraps a GL texture name with its texture unit and target, which default to unit 0 and the
 * external OES target. When no id is given, it generates one and runs SetupTextureParams while the
 * texture is bound. Afterwards the target is unbound and unit 0 is active again.
 */
package gl.texture

import android.opengl.GLES11Ext
import android.opengl.GLES20
import com.otaliastudios.opengl.core.Egloo

class GlTexture(
    val activeUnit: Int = GLES20.GL_TEXTURE0,
    val target: Int = GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
    textureId: Int? = null) {

    val textureId: Int
    val width: Int? = null
    val height: Int? = null
    val border: Int? = null
    val format: Int? = null

    init {
        val texturesId: IntArray = IntArray(1)
        this.textureId = textureId ?: let {
            GLES20.glGenTextures(1, texturesId, 0)
            Egloo.checkGlError("glGenTextures")
            texturesId[0]
        }

        // No configuration required if using external texture
        if (textureId == null) {
            // Set texture parameters
            SetupTextureParams(this).apply {
                GLES20.glActiveTexture(activeUnit)
                // The qualified name is required: inside apply the bare textureId means the
                // nullable constructor argument, which is null on this path.
                GLES20.glBindTexture(target, this@GlTexture.textureId)
                Egloo.checkGlError("bind")
                invoke()
                GLES20.glBindTexture(target, 0)
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
                Egloo.checkGlError("unbind")
            }
        }
    }
}
