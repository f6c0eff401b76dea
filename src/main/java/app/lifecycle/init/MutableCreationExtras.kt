package app.lifecycle.init

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Mutable map implementation of [CreationExtras]
 *
 * You can provide mutable or immutable [CreationExtras] as [initialExtras] in the constructor,
 * preserving the state of the map at the point this [MutableCreationExtras] is created.  Subsequent
 * changes made to the [initialExtras] are not reflected in the state of [MutableCreationExtras].
 *
 * @param initialExtras The extras map to initialize [MutableCreationExtras] with.
 */
class MutableCreationExtras(initialExtras: CreationExtras = Empty) :
    CreationExtras() {
    init {
        // The initial entries are copied once here; with the default Empty the map starts with no
        // entries.
        map.putAll(initialExtras.map)
    }
}
