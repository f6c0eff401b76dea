package com.talvatec.data

import app.constants.AppUtils

data class Section(

    var ReportId: Int = 0,

    var SectionNo: Int = 0,

    var SectionName: String = "",

    var NoOfFailQuestion: Int = 0,

    var SectionPI: Int = 0,

    var SectionPosition: Int = 0
) {

// Formats SectionPI as a percentage; negative values give "0 %"
    fun setSectionPI(): String {
        return if (SectionPI >= 0) {
            // Zero goes to the formatter rather than the fixed "0 %" text.
            AppUtils.formatPercentRounded(SectionPI.toString())
        }else{
            "0 %"
        }
    }
}
