/*
 * Sets sampling state on whatever texture is bound to the given texture's target: nearest
 * filtering when minifying, linear when magnifying, and edge clamping on both axes. Callers must
 * bind first, as GlTexture does.
 */
package gl.texture

import android.opengl.GLES20
import com.otaliastudios.opengl.core.Egloo

class SetupTextureParams(val texture: GlTexture) : () -> Unit {
    val level: Int? = null

    override fun invoke() {
        // glTexImage2D runs only when width, height, border, level and format are all non-null;
        // otherwise only the parameters below are set.
        if (texture.width != null && texture.height != null && texture.border != null) {
            level?.let { it ->
                if(texture.format!=null){
                    GLES20.glTexImage2D(texture.target, 0, it, texture.width, texture.height, 0, texture.border, texture.format, null)
                }
            }
        }
        GLES20.glTexParameterf(texture.target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST.toFloat())
        GLES20.glTexParameterf(texture.target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameteri(texture.target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(texture.target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        Egloo.checkGlError("glTexParameter")
    }

}
