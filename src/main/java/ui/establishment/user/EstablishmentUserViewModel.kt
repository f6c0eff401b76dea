package ui.establishment.user

import androidx.lifecycle.ViewModel
import com.microsoft.identity.common.java.util.h_2

class EstablishmentUserViewModel : ViewModel() {

    val utils = h_2()


}
