/*
 * An empty ViewModel that declares no state and no calls.
 */
package lastday

import androidx.lifecycle.ViewModel

class LastDayViewModel : ViewModel()
