/*
 * ViewModel that issues three draft requests through the shared Retrofit API. Each returns a fresh
 * LiveData at once, and the enqueued callback fills it later. If the provider or its api is null,
 * no request is sent and the LiveData never receives a value.
 */
package app.draft

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.RetrofitProvider
import app.storage.auth.BinaryUtils
import com.talvatec.data.DataWrapper
import com.talvatec.data.DraftModel
import com.talvatec.data.DraftResponseModel
import com.talvatec.data.MultipleDeleteDraftModel

class DeleteDraftViewModel : ViewModel() {
    private val repository: BinaryUtils = BinaryUtils()
    fun deleteDraft(model: DraftModel): MutableLiveData<DataWrapper<DraftResponseModel>> {
        val mutableLiveData =
            DataWrapper<DraftResponseModel>()
        val wrapperResult = MutableLiveData<DataWrapper<DraftResponseModel>>()

        // A new, empty DataWrapper goes to the callback together with the LiveData it reports
        // into.
        RetrofitProvider.instance?.api?.deleteDraft(model)?.enqueue(DraftWrapperResultCallback(mutableLiveData, wrapperResult))

        return wrapperResult
    }

    /** The user's server drafts for the activity in [model]. */
    fun getDraftList(model: DraftModel): MutableLiveData<DataWrapper<DraftResponseModel>> {
        val wrapperResult = MutableLiveData<DataWrapper<DraftResponseModel>>()
        RetrofitProvider.instance?.api?.getDraftList(model)
            ?.enqueue(DraftWrapperMessageCallback(DataWrapper(), wrapperResult))
        return wrapperResult
    }

    /** Deletes the drafts whose report ids [model] lists; a failure arrives as a failStatus model. */
    fun deleteMultipleDraft(model: MultipleDeleteDraftModel): MutableLiveData<DraftResponseModel> {
        val result = MutableLiveData<DraftResponseModel>()
        // Unlike the other two calls, the result arrives as a bare DraftResponseModel rather than
        // wrapped in a DataWrapper.
        RetrofitProvider.instance?.api?.deleteMultipleDraft(model)?.enqueue(DraftResultCallback(result))
        return result
    }
}
