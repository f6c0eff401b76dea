/*
 * Starts the questionnaire's network calls and hands each caller a new LiveData, the same one
 * given to that call's LoginCallback. Every call makes a fresh request with a fresh LiveData, so
 * observers must attach to the one returned.
 */
package com.app.magnitudegoldkotlin.ui.tellus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.login.LoginCallback
import app.network.RetrofitProvider
import com.talvatec.data.MainModel
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The tell-us questionnaire: its questions, and the submission of the answers with their files.
 */
class TellUsViewModel : ViewModel() {

    fun getQuestionList(questionnaireId: Int): MutableLiveData<MainModel> {
        val data = MutableLiveData<MainModel>()
        // If RetrofitProvider has no instance or no api, no request is made and the returned
        // LiveData never gets a value.
        RetrofitProvider.instance?.api?.getQuestionsByQuestionnaireId(questionnaireId)
            ?.enqueue(LoginCallback(data))
        return data
    }

    fun callSetTellUs(
        appUserId: Int,
        activityId: Int,
        questionnaireId: Int,
        latitude: RequestBody,
        longitude: RequestBody,
        formData: RequestBody,
        files: ArrayList<MultipartBody.Part>
    ): MutableLiveData<MainModel> {
        val data = MutableLiveData<MainModel>()
        // The upload follows the same rule: with no provider or api, nothing is sent and the
        // LiveData stays empty.
        RetrofitProvider.instance?.api?.setTellUS(
            appUserId, activityId, questionnaireId, latitude, longitude, formData, files
        )?.enqueue(LoginCallback(data))
        return data
    }
}
