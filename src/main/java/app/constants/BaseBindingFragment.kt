/*
 * Base fragment that inflates the subclass's data-binding layout in onCreateView, keeps it in a
 * lateinit binding exposed through a getter, and empties a private view cache each time the view
 * is destroyed.
 */
package app.constants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {

    @get:JvmName("binding")
    lateinit var binding: B

    fun getBinding(): B = binding

    protected abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reading binding before this line has run throws, since the property is lateinit.
        binding = DataBindingUtil.inflate<B>(inflater, getLayoutId(), container, false)
        return binding.getRoot()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private val viewCache = mutableMapOf<Int, View?>()
}
