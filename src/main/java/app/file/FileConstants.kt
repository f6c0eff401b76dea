/*
 * Exposes the platform's file path separator as a shared constant.
 */
package app.file

import java.io.File

object FileConstants {

    val PATH_SEPARATOR: String = File.separator

}
