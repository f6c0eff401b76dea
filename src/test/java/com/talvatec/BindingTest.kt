/*
 * Inflates every layout in the data binding mapper's table and collects each failure instead of
 * stopping at the first. One run therefore lists every layout that gives no binding, throws, or
 * leaves a view field null.
 */
package com.talvatec

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.magnitudegoldkotlin.DataBinderMapperImpl
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class BindingTest : AppTest() {
    /** Every layout of the mapper's table inflates through DataBindingUtil into a binding whose views are all found. */
    @Test
    fun everyMappedLayoutInflatesWithItsViews() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val inflater = LayoutInflater.from(activity)
        val problems = ArrayList<String>()
        for (i in 0 until DataBinderMapperImpl.layoutIds.size()) {
            val layoutId = DataBinderMapperImpl.layoutIds.keyAt(i)
            val name = activity.resources.getResourceEntryName(layoutId)
            try {
                // The parent supplies layout parameters; with attachToParent false the view is not
                // added to it.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, FrameLayout(activity), false)
                if (binding == null) {
                    problems += "$name: no binding"
                    continue
                }
                // Walks from the binding's class up to ViewDataBinding, so fields declared in
                // generated superclasses are checked too.
                var type: Class<*>? = binding.javaClass
                while (type != null && type != ViewDataBinding::class.java) {
                    for (field in type.declaredFields) {
                        if (View::class.java.isAssignableFrom(field.type) || ViewDataBinding::class.java.isAssignableFrom(field.type)) {
                            field.isAccessible = true
                            // Fields named mboundView... are exempt; any other view or nested
                            // binding field that is null is reported with its declaring class.
                            if (field.get(binding) == null && !field.name.startsWith("mboundView")) problems += "$name: ${type.simpleName}.${field.name} not found"
                        }
                    }
                    type = type.superclass
                }
            } catch (e: Exception) {
                problems += "$name: $e"
            }
        }
        // The failure message lists every problem, one per line.
        assertTrue(problems.joinToString("\n"), problems.isEmpty())
    }
}
