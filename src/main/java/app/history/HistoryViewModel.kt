package app.history

import androidx.lifecycle.ViewModel
import app.storage.auth.BinaryUtils

class HistoryViewModel : ViewModel(){

    /**
     * Held in the ViewModel so the String state survives activity recreation.
     */
    val state = BinaryUtils<String>()
}
