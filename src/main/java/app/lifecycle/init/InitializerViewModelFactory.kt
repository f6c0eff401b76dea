package app.lifecycle.init

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Simple ViewModelFactory that is able to create multiple [ViewModelInitializer]s. These are passed into
 * the constructor as vararg.
 */
class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>,
) : ViewModelProvider.Factory {

    /**
     * The plain overload is not supported, so this factory works only through callers that supply
     * CreationExtras.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: T? = null
        // The last initializer registered for the class wins.
        for (initializer in initializers) {
            // Matching is by exact class equality, so an initializer registered for a superclass
            // or subclass of modelClass never matches.
            if (initializer.clazz == modelClass) {
                @Suppress("UNCHECKED_CAST")
                viewModel = initializer.initializer.invoke(extras) as? T
            }
        }
        // The result is null when no initializer matched, and that case throws instead of
        // returning.
        return viewModel ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }

}
