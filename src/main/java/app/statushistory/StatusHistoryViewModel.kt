package app.statushistory

import androidx.lifecycle.ViewModel
import com.microsoft.identity.common.java.util.h_2

class StatusHistoryViewModel : ViewModel() {
  /**
   * One repository instance lives as long as this ViewModel.
   */
  val repository = h_2()

}
