package app.lifecycle.init

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Holds a ViewModel [clazz], which has its own creation method passed into [initializer].
 * The intent is for instances of this class to be put inside [InitializerViewModelFactory]
 *
 * @param clazz defines the type for the ViewModel
 * @param initializer a lambda which defines how to create the ViewModel
 */
class ViewModelInitializer<T : ViewModel>(
    val clazz: Class<T>,
    val initializer: (CreationExtras) -> T,
)
