package com.talvatec.data

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class ActionPageUser(val Email: String = "",
                          val Id: Int = 0,
                          val ImageUrl: String = "",
                          val IsAreaManager: Boolean = false,
                          val Mobile: String = "",
                          val Name: String = "") {
}
