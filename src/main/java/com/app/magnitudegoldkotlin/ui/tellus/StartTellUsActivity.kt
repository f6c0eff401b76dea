/*
 * Walks the user through the intro slides of the current activity before the tell-us questions.
 * Each onResume reads the activity id from preferences, marks the activity's start as visited in
 * the local database, loads its slides ordered by file name and rebuilds the ViewPager, indicator
 * and listeners. onClick moves between slides and toggles the next and previous buttons, and a
 * persistent snackbar appears once the last slide is reached. The tell-us button advances like
 * next and, on the last slide, opens TellUsQuestionActivity and closes this screen.
 * SlidePagerAdapter inflates one page per slide and loads its image with Glide.
 */
package com.app.magnitudegoldkotlin.ui.tellus

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.talvatec.R
import com.talvatec.data.ModelActivitySlides
import app.databinding.TabsBinding
import app.observers.BaseActivity
import app.question.callbacks.OptionViewBinder
import app.ui.listeners.ViewClickHandler
import app.constants.AppConstants
import app.constants.AppUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import androidx.viewpager.widget.PagerAdapter

/*
 *
 * launch screen for the tellus screen
 */
class StartTellUsActivity : BaseActivity<TabsBinding>(), View.OnClickListener, OptionViewBinder {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Replaced on every resume; after onResume it is never empty, because an empty query result
     * becomes a single blank placeholder slide.
     */
    var slides: java.util.ArrayList<ModelActivitySlides>? = java.util.ArrayList()
    lateinit var mActivity: StartTellUsActivity
    var snackbar: Snackbar? = null

    fun showGotItSnackbar() {
        // Returning early while a snackbar is showing keeps repeated calls from next, bindOptions
        // or onResume from stacking several.
        if (snackbar != null && snackbar!!.isShown)
            return
        // LENGTH_INDEFINITE keeps the message up until it is dismissed, so the previous button
        // dismisses it explicitly.
        snackbar = Snackbar.make(
            binding.mainbg,
            "Click the Got it button to move on",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar?.view?.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.color_text_white
            )
        )
        snackbar?.setActionTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_black_new
            )
        )
        // The message view is looked up by the Material snackbar id so its text color can match
        // the action color on the white background.
        val snackBarView: View = snackbar!!.view
        val textView: AppCompatTextView =
            snackBarView.findViewById<View>(R.id.snackbar_text) as AppCompatTextView
        textView.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_black_new
            )
        )

        snackbar!!.setAction("Got It", ViewClickHandler(10,this))
        snackbar!!.show()
    }

    fun getActivity(): StartTellUsActivity {
        return mActivity
    }

    fun setClickListeners() {
        binding.nextButton.setOnClickListener(this)
        binding.previousButton.setOnClickListener(this)
        binding.tellUsButton.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v === binding.tellUsButton) {
            // Activate the Tellus functionality, once user goes through all the slides and
            // clicks tell us
            if (binding.viewPager.currentItem < (slides!!.size) - 1)
                // Example with three slides: at index 0 or 1 the button only advances; at index 2
                // it launches the questions screen.
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
            else if (binding.viewPager.currentItem == (slides!!.size) - 1) {
                val t = Intent(getActivity(), TellUsQuestionActivity::class.java)
                AppUtils.startActivityWithAnim(getActivity(), t)
                // Finishing removes this screen from the back stack, so going back from the
                // questions does not return to the slides.
                finish()
            }
        } else if (v === binding.nextButton) {//on Next
            if (binding.previousButton.visibility == View.GONE) binding.previousButton.visibility = View.VISIBLE
            if (binding!!.viewPager.currentItem <= slides!!.size - 1) {
                // The penultimate index means this tap lands on the last slide, so next is hidden
                // and the snackbar shown before moving; with three slides that happens when
                // tapping at index 1.
                if (binding.viewPager.currentItem == slides!!.size - 2) {
                    binding.nextButton.visibility = View.GONE
                    showGotItSnackbar()
                }
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
            }
        } else if (v === binding.previousButton) {
            // Leaving the last slide brings next back and removes the snackbar that was shown on
            // arrival.
            if (binding.nextButton.visibility == View.GONE) {
                binding.nextButton.visibility = View.VISIBLE
                snackbar?.dismiss()
            }
            if (binding.viewPager.currentItem >= 0 && slides != null && slides!!.size > 0) {
                // From index 1 the move lands on the first slide, which has no previous page, so
                // the button is hidden first.
                if (binding.viewPager.currentItem == 1) {
                    binding.previousButton.visibility = View.GONE
                }
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_start_tellus)
        mActivity = this
        setClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // When the foreground flag is set it is consumed here, reset to false, and the screen is
        // finished.
        if (AppConstants.isAppInForeground) {
            AppConstants.isAppInForeground = false
            finish()
        }
        // Defaults to 0 when no activity id has been stored; the same id drives both the status
        // update and the slide query.
        val activityId = AppUtils.getPreference(
            getActivity(),
            AppConstants.activityIdKey,
            0
        ) as Int

        //User comes back to the screen, again the activity slide will load
        val myDb = TalvaTecApp.database
        val updateStartVisited = "update Activity " +
                "set IsStartVisited" +
                "=${AppConstants.defaultStatusCode} " +
                "where ActivityId" +
                "=$activityId"
        // This runs on every resume, not only the first, so each return to the screen writes the
        // visited status again.
        myDb!!.execSQL(updateStartVisited)

        val slidesQuery = "Select * from ActivitySlides where ActivityId=$activityId  order by FileName ASC"
        var slideList: java.util.ArrayList<ModelActivitySlides>? = null
        val cursor: Cursor? = TalvaTecApp.database?.rawQuery(slidesQuery, null)
        try {
            // If moveToFirst returns false, slideList stays null and is treated below like no
            // slides; an SQLiteException part way through keeps the rows read so far, and the
            // cursor is still closed in finally.
            if (cursor != null && cursor.moveToFirst()) {
                slideList = java.util.ArrayList()
                do {
                    val slide = ModelActivitySlides()
                    slide.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
                    slide.activityId = cursor.getInt(cursor.getColumnIndexOrThrow("ActivityId"))
                    slide.resolution = cursor.getString(cursor.getColumnIndexOrThrow("Resolution"))
                    slide.fileName = cursor.getString(cursor.getColumnIndexOrThrow("FileName"))
                    slide.themeUrl = cursor.getString(cursor.getColumnIndexOrThrow("ThemeUrl"))
                    slideList.add(slide)
                } while (cursor.moveToNext())
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        slides = slideList

        // The placeholder gives the pager exactly one page so the adapter count and the last-index
        // checks in onClick still work; at index 0 the tell-us button then goes straight to the
        // questions.
        if (slides.isNullOrEmpty()) {
            val activityModel =
                ModelActivitySlides()
            slides = arrayListOf(activityModel)
            binding.tellUsButton.text = resources.getString(R.string.tellus_header)
            binding.previousButton.visibility = View.GONE
            binding.nextButton.visibility = View.GONE
            AppUtils.applyThemeBackground(this, binding.mainbg, false)
            showGotItSnackbar()
            binding.noSlidesView.visibility = View.VISIBLE
        } else {
            // A single real slide is already the last one, so both navigation buttons are hidden
            // and the snackbar appears at once.
            if (slides != null && slides!!.size == 1) {
                binding.previousButton.visibility = View.GONE
                binding.nextButton.visibility = View.GONE
                showGotItSnackbar()
            } else {
                binding.previousButton.visibility = View.GONE
                binding.nextButton.visibility = View.VISIBLE
            }
        }

        // A new adapter and a new page change listener are attached on every resume, each holding
        // the current slides list.
        val slidePagerAdapter = SlidePagerAdapter(getActivity(), slides)
        binding.viewPager.setAdapter(slidePagerAdapter)
        binding.tabIndicator.setupWithViewPager(binding.viewPager, true)
        binding.viewPager.addOnPageChangeListener(SlidePageChangeListener(this, slides))
        setClickListeners()
    }


    /**
     * Pages are plain inflated views: instantiateItem returns the view itself, which is why
     * isViewFromObject compares by identity and destroyItem removes that same object.
     */
    class SlidePagerAdapter(
        private val mContext: Context,
        private val slides: ArrayList<ModelActivitySlides>?
    ) : PagerAdapter() {

        /**
         * Uses the list as given; onResume always passes a non-empty one, so the pager has at
         * least one page.
         */
        override fun getCount(): Int {
            return slides!!.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val layoutInflater =
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val sliderLayout = layoutInflater.inflate(R.layout.row_image_slider, container, false)
            val glide = Glide.with(mContext)
            val slide = slides!![position]
            // The page's progress bar stays visible until Glide reports success or failure through
            // SlideImageCallback.
            glide.load(slide.themeUrl)
                .listener(SlideImageCallback(sliderLayout)).into(
                    sliderLayout.findViewById<View>(R.id.rowImage) as AppCompatImageView
                )
            (container as ViewPager).addView(sliderLayout, 0)
            return sliderLayout
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            (container as ViewPager).removeView(obj as View)
        }

        /**
         * Both callbacks only hide the progress bar and return false, so Glide still applies the
         * image or its error handling to the target as usual.
         */
        class SlideImageCallback(private val view: View?) : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
            ): Boolean {
                (view!!.findViewById<View>(R.id.rowProgressBar) as ProgressBar)
                    .setVisibility(View.GONE)
                return false
            }

            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
            ): Boolean {
                (view!!.findViewById<View>(R.id.rowProgressBar) as ProgressBar)
                    .setVisibility(View.GONE)
                return false
            }
        }
    }

    /**
     * The date view is not used; only a non-null option text triggers the got-it snackbar.
     */
    override fun bindOptions(view: View, optionText: AppCompatTextView?, date: AppCompatTextView?) {
        if (optionText != null) {
            showGotItSnackbar()
        }

    }

}
