/*
 * Holds one observable Boolean state inside a lifecycle-aware ViewModel.
 */
package app.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FilterViewModel : ViewModel(){
    val state = MutableLiveData<Boolean>()
}
