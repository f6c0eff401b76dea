package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * Reply with the questions of one form (capture or mobile form): the questions, the earlier forms
 * of the report (OutData), the respondent's contact fields and, for a copied capture, the copied
 * answers.
 */
data class PelreLinResponseModel(
    @SerializedName("Questions") var questions: ArrayList<QuestionModel> = ArrayList(),
    @SerializedName("OutData") var outData: ArrayList<OutDataModel> = ArrayList(),
    @SerializedName("ContactInfo") var contactInfo: ArrayList<QuestionModel> = ArrayList(),
    @SerializedName("ContactGroupInfo") var contactGroupInfo: ArrayList<QuestionModel> = ArrayList(),
    @SerializedName("GroupContactDetails") var groupContactDetails: ArrayList<ContactModel> = ArrayList(),
    @SerializedName("CopiedCaptureData") var copiedCaptureData: ArrayList<QuestionModel>? = null,
    @SerializedName("CopiedRepetitiveDetails") var copiedRepetitiveDetails: ArrayList<RepetitiveDetailModel>? = null,
    @SerializedName("IntroductoryMessage") var introductoryMessage: String? = null,
    @SerializedName("ControlStyleName") var controlStyleName: String = "",
    @get:JvmName("getIsHeavyForm") @set:JvmName("setIsHeavyForm") @SerializedName("IsHeavyForm") var isHeavyForm: Boolean = false
)
