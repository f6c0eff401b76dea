/*
 * Describes one report section that Gson fills from JSON, with a SectionPI score that
 * formattedSectionPI turns into display text.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName
import app.constants.AppUtils

data class Section(

    @SerializedName("ReportId") var reportId: Int = 0,

    @SerializedName("SectionNo") var sectionNo: Int = 0,

    @SerializedName("SectionName") var sectionName: String = "",

    @SerializedName("NoOfFailQuestion") var noOfFailQuestion: Int = 0,

    @SerializedName("SectionPI") var sectionPI: Int = 0,

    @SerializedName("SectionPosition") var sectionPosition: Int = 0
) {

// Formats SectionPI as a percentage; negative values give "0 %"
    fun formattedSectionPI(): String {
        // Zero still goes to the formatter as "0"; only values below zero skip it.
        return if (sectionPI >= 0) {
            AppUtils.formatPercentRounded(sectionPI.toString())
        }else{
            "0 %"
        }
    }
}
