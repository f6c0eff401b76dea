/*
 * Gives each screen its data binding, a ViewPump-wrapped context and a connectivity observer. A
 * subclass must call setContentLayout, setLayout or setBindingContentView before it reads binding,
 * getBinding or getDataBinding. onCreate ties the observer to the activity's lifecycle.
 */
package app.observers

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.constants.ConnectivityLiveData
import com.talvatec.R
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * Base of the app's screens: the layout's data binding, the ViewPump (Calligraphy font) context
 * and the connectivity toasts of [ResultObserver] id 0.
 */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {

    @get:JvmName("binding")
    lateinit var binding: B

    fun getBinding(): B = binding

    fun getDataBinding(): B = binding

    fun setContentLayout(layoutId: Int) {
        // Reading binding before this call throws UninitializedPropertyAccessException, because
        // the field is lateinit.
        binding = DataBindingUtil.setContentView(this, layoutId)
    }

    fun setLayout(layoutId: Int) = setContentLayout(layoutId)

    fun setBindingContentView(layoutId: Int) = setContentLayout(layoutId)

    /** Makes [toolbar] the action bar with [title] and the back arrow as up button. */
    fun setupToolbar(toolbar: Toolbar, title: String?) {
        setSupportActionBar(toolbar)
        supportActionBar?.title = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.backarrowicn)
    }

    override fun attachBaseContext(newBase: Context) {
        // The wrap happens before any view is inflated, so ViewPump intercepts every inflation of
        // this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each activity gets its own ConnectivityLiveData. Because the activity is the owner,
        // LiveData drops the observer when the activity is destroyed.
        ConnectivityLiveData(application).observe(this, ResultObserver(0, this))
    }
}
