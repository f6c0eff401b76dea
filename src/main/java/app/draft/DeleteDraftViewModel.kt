package app.draft

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.RetrofitProvider
import app.storage.auth.BinaryUtils
import com.talvatec.data.DataWrapper
import com.talvatec.data.DraftModel
import com.talvatec.data.DraftResponseModel

class DeleteDraftViewModel : ViewModel() {
    private val repository: BinaryUtils = BinaryUtils()
    fun deleteDraft(model: DraftModel): MutableLiveData<DataWrapper<DraftResponseModel>> {
        val mutableLiveData =
            DataWrapper<DraftResponseModel>()
        val wrapperResult = MutableLiveData<DataWrapper<DraftResponseModel>>()

        // When the provider instance or its api is null, nothing is enqueued and the returned
        // LiveData never emits.
        RetrofitProvider.instance?.api?.deleteDraft(model)?.enqueue(DraftWrapperResultCallback(mutableLiveData, wrapperResult))

        return wrapperResult
    }
}
