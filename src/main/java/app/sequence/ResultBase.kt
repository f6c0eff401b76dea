/*
 * Open subclass of CommonBase that adds no members of its own.
 */
package app.sequence

import common.CommonBase

open class ResultBase : CommonBase()
