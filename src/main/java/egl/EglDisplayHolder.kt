/*
 * Wraps a nullable EGLDisplay handle and labels it in toString.
 */
package egl

import android.opengl.EGLDisplay

public data class EglDisplayHolder(
  public val display: EGLDisplay?
) {
  override fun toString(): String = "EglDisplay(native=$display)"
}
