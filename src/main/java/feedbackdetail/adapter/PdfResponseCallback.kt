/*
 * Retrofit callback that writes a PDF reply into the given LiveData on whichever thread calls it.
 */
package feedbackdetail.adapter

import androidx.lifecycle.MutableLiveData
import app.constants.AppUtils
import com.talvatec.data.ResponseModelPDF
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PdfResponseCallback(
        private val responseMutableData: MutableLiveData<ResponseModelPDF?>
    ) : Callback<ResponseModelPDF?> {

        override fun onResponse(
                call: Call<ResponseModelPDF?>,
                response: Response<ResponseModelPDF?>
        ) {
            // Error HTTP codes also arrive here, with a null body, so observers receive null.
            responseMutableData.value = response.body()
        }

        /**
         * A failure posts a reply with no file, so the observer only closes the progress.
         */
        override fun onFailure(call: Call<ResponseModelPDF?>, throwable: Throwable) {
            responseMutableData.value = ResponseModelPDF(message = AppUtils.getNetworkErrorMessage(throwable))
        }
    }
