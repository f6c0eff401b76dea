package app.pelrelin.handlers

import android.app.Dialog
import android.util.Log
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.network.TrustAllApiClient
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.talvatec.R
import com.talvatec.data.MediaModel
import com.talvatec.data.ResponseModelMissingObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref.ObjectRef
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GridApiCallTask(
    private val fragment: PelreLinFragment,
    private val imagePath: String,
    private val resultHolder: ObjectRef<sf.u_2.c_2>,
    private val imagePart: sf.u_2.c_2?,
    private val dialog: Dialog,
    private val position: Int
) {

    suspend fun execute() {
        try {
            val captureImage = PelreLinFragment.imageFileFromPath(fragment, imagePath)
            withContext(Dispatchers.Main) {
                val imagebody = sf.b0_2.a.a(captureImage, sf.t_2.a.b("image/jpeg"))
                resultHolder.element = sf.u_2.c_2.a.b("base_image", captureImage.name, imagebody)

                TrustAllApiClient.api.compareGridImage(
                    resultHolder.element,
                    imagePart,
                    sf.b0_2.a.b("3", fragment.textMediaType),
                    sf.b0_2.a.b("5", fragment.textMediaType)
                ).enqueue(object : Callback<ResponseModelMissingObject> {

                    override fun onFailure(call: Call<ResponseModelMissingObject>, t: Throwable) {

                        if (fragment.mActivity != null) {
                            ProgressDialogManager.Companion.instance?.dismissProgress(fragment.mActivity!!)
                        }
                        if (t.message != null) {
                            AppUtils.showAlert(
                                AppConstants.digitThree,
                                fragment.mActivity!!,
                                null,
                                fragment.mActivity!!.resources.getString(R.string.app_name),
                                t.message!!,
                                false
                            )
                            dialog.dismiss()
                        }
                    }

                    override fun onResponse(
                        call: Call<ResponseModelMissingObject>,
                        responseAPI: Response<ResponseModelMissingObject>
                    ) {
                        if (responseAPI.isSuccessful) {
                            responseAPI.body()?.let {
                                val urlText = AppConstants.baseUrl + it.compareImageGridResult.output_image_path

                                Log.d("OkHttpClient: -->:", urlText)
                                val question = fragment.mAttachQuestionModel
                                if (position == question.questionId) {
                                    val questionKey = AppUtils.buildQuestionKey(question)
                                    val temp = ArrayList<MediaModel>()
                                    if (AppUtils.mediaByQuestion.containsKey(questionKey)) {
                                        val model = MediaModel()
                                        model.id = questionKey
                                        model.url = urlText

                                        val spiltUrl = model.url.split("/") as ArrayList
                                        model.uploadedUrl = spiltUrl[spiltUrl.size - 1]
                                        model.isUploaded = false

                                        AppUtils.mediaByQuestion.getValue(questionKey).clear()
                                        AppUtils.mediaByQuestion.getValue(questionKey).add(model)
                                    } else {
                                        val model = MediaModel()
                                        model.id = questionKey
                                        model.url = urlText
                                        val spiltUrl = model.url.split("/") as ArrayList
                                        model.uploadedUrl = spiltUrl[spiltUrl.size - 1]
                                        model.isUploaded = false
                                        temp!!.add(model)

                                        AppUtils.mediaByQuestion.put(questionKey, temp)
                                    }
                                }
                                question!!.answer = urlText!!
                                fragment.updateQuestion(question)
                                dialog.dismiss()
                            }
                        }
                    }
                })
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
