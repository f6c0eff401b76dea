package com.talvatec.data

/**
 * All fields have defaults, so it builds with no arguments; equality includes IsChecked.
 */
data class ModelActionTemplate(
    var TemplateText: String? = null,
    var CreatedOn: String? = null,
    var UpdatedOn: String? = null,
    var ActivityID: Int = 0,
    var IsChecked: Boolean = false,
    var Id: Int = 0,
    var Auto_Id: Int = 0,
)
