/*
 * Creates a view from its fully qualified class name through reflection. It prefers the (Context,
 * AttributeSet) constructor and falls back to the (Context) one. Five kinds of reflection failure
 * are printed and produce null, and any other exception is rethrown. A short name such as TextView
 * is not found by Class.forName, so it yields null.
 */
package view.intercept

import android.content.Context
import android.util.AttributeSet
import android.view.View
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import io.github.inflationx.viewpump.FallbackViewCreator

class ViewInflater : FallbackViewCreator {
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View? {
        var constructor: Constructor<out View>
        var args: Array<Any?>
        try {
            // A class that is not a View makes asSubclass throw ClassCastException, which is not
            // one of the handled kinds and so is rethrown below.
            val clazz: Class<out View> = Class.forName(name).asSubclass(View::class.java)
            try {
                constructor = clazz.getConstructor(*CONSTRUCTOR_SIGNATURE_2)
                args = arrayOf(context, attrs)
            } catch (e: NoSuchMethodException) {
                // If this constructor is missing as well, its NoSuchMethodException reaches the
                // outer catch and the result is null.
                constructor = clazz.getConstructor(*CONSTRUCTOR_SIGNATURE_1)
                args = arrayOf(context)
            }
            // getConstructor only returns public constructors, so this call makes no difference to
            // which constructors can be found.
            constructor.setAccessible(true)
            // An exception thrown inside the view's own constructor arrives wrapped in
            // InvocationTargetException.
            val view: View = constructor.newInstance(*args)
            return view
        } catch (e: Exception) {
            if (e is ClassNotFoundException) {
                e.printStackTrace()
            } else if (e is NoSuchMethodException) {
                e.printStackTrace()
            } else if (e is IllegalAccessException) {
                e.printStackTrace()
            } else if (e is InstantiationException) {
                e.printStackTrace()
            } else if (e is InvocationTargetException) {
                e.printStackTrace()
            } else throw e
        }
        return null
    }

    companion object {
        /**
         * These are the only two signatures tried, in the order 2 then 1.
         */
        private val CONSTRUCTOR_SIGNATURE_1 = arrayOf<Class<*>?>(Context::class.java)
        private val CONSTRUCTOR_SIGNATURE_2 = arrayOf<Class<*>?>(Context::class.java, AttributeSet::class.java)
    }
}
