package app.ui.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.RetrofitProvider
import app.storage.auth.BinaryUtils
import com.talvatec.data.MainModel
import com.talvatec.data.ModelReqStatus
import multipart.FileAttachments
import multipart.FileBodies

class ActionChatViewModel : ViewModel() {
    val repository = BinaryUtils()

    init {
        MutableLiveData<MainModel>()
    }

    /**
     * Returns at once. The LiveData receives a value only when ActionChatCallback handles the
     * response.
     */
    fun setActionChat(
        fileCount: FileBodies, reportId: FileBodies, blIsOut: FileBodies,
        appUserId: FileBodies, actionType: FileBodies?, strConversation: FileBodies,
        strReminderDate: FileBodies, strSetActionDate: FileBodies,
        AlertUser: FileBodies, AlertCustomer: FileBodies,
        attachments: ArrayList<FileAttachments.FileAttachment>?
    ): MutableLiveData<MainModel> {
        val result = MutableLiveData<MainModel>()
        // If the provider or its api is null, no request is made and the returned LiveData never
        // gets a value.
        val service = RetrofitProvider.instance?.api

        service?.setActionChatData(fileCount, reportId, blIsOut, appUserId,
            actionType, strConversation, strReminderDate, strSetActionDate,
            AlertUser, AlertCustomer, attachments
        )?.enqueue(ActionChatCallback(result))

        return result
    }

    /**
     * Same contract as setActionChat: the result arrives through AuthLogger, or never if no api is
     * available.
     */
    fun updateStatus(objStatusUpdate: ModelReqStatus?): MutableLiveData<MainModel> {
        val result = MutableLiveData<MainModel>()
        val service = RetrofitProvider.instance?.api

        service?.statusUpdate(objStatusUpdate)?.enqueue(AuthLogger(result))

        return result
    }
}
