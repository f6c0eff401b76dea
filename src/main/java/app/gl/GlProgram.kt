/*
 * Holds a program handle, the shaders passed to it, and a deleted flag that starts false.
 */
package app.gl

open class GlProgram(val handle: Int, vararg val shaders: GlShader) {
    val linked = false
    var deleted = false
}
