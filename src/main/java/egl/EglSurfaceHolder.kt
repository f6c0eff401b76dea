/*
 * Wraps a nullable EGLSurface handle and labels it in toString.
 */
package egl

import android.opengl.EGLSurface

public data class EglSurfaceHolder(
  public val surface: EGLSurface?
) {
  override fun toString(): String = "EglSurface(native=$surface)"
}
