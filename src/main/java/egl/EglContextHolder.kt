/*
 * Wraps a nullable EGLContext handle and labels it in toString.
 */
package egl

import android.opengl.EGLContext

public data class EglContextHolder(
  public val context: EGLContext?
) {
  override fun toString(): String = "EglContext(native=$context)"
}
