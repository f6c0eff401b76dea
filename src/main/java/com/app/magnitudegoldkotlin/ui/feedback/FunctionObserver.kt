/*
 * onChanged forwards each value to the wrapped function, and hashCode matches the function's hash
 * so equal wrappers hash alike.
 */
package com.app.magnitudegoldkotlin.ui.feedback

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to a LiveData observer; equality follows the wrapped function.
class FunctionObserver(private val function: Function1<Any?,Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // This matches any Observer that is also a FunctionAdapter with an equal delegate, not
        // only FunctionObserver instances.
        return other is Observer<*> && other is FunctionAdapter
                && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function1<Any?, Unit> {
        return function
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
