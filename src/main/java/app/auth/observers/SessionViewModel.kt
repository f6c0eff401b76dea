package app.auth.observers

import androidx.lifecycle.e0_2
import androidx.lifecycle.r_2
import com.microsoft.identity.common.java.util.h_2

/**
 * shouldLogout is a public final field, readable from Java without a getter.
 */
class SessionViewModel : e0_2() {

    @JvmField
    val shouldLogout = h_2()

    init {
        r_2<Any?>()
    }

}
