/*
 * Declares a ViewModel with no fields or methods of its own.
 */
package app.ui.contacts

import androidx.lifecycle.ViewModel

class DownloadContactViewModel : ViewModel()
