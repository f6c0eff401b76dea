/*
 * Data-binding adapters that style views from question, option and list-item models. Option radio
 * buttons and checkboxes become image tiles when their option has an image path; otherwise they
 * keep a tinted or custom selection button. The remaining adapters set widths, margins, fonts,
 * icons, visibility and background colors. Each adapter holds no state of its own and is called by
 * the binding framework when its bound value changes. They share only the AppConstants labels and
 * the app's drawable, color and string resources.
 */
package com.talvatec.data

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talvatec.R
import app.constants.AppConstants
import app.constants.AppUtils

/**
 * When the option has an image path, the button becomes an image tile: the label is centred, the
 * selection dot and background are removed, and the bitmap is drawn above the text. Without an
 * image, the native button is tinted, or replaced by the advance drawable when controlStyle equals
 * AppConstants.advanceLabel.
 */
@BindingAdapter("setImage", "controlStyle")
fun setOptionImage(mRadioButton: AppCompatRadioButton, model: QuestionOptionsModel, controlStyle: String) {

    val isChecked = model.isChecked
    val optionImage = model.optionImagePath

    if (!optionImage.isNullOrEmpty()) {
        mRadioButton.textAlignment = View.TEXT_ALIGNMENT_CENTER
        // The option value goes into the hint and the option name into the visible text, so both
        // travel with the view.
        mRadioButton.hint = model.optionValue
        mRadioButton.text = model.optionName
        mRadioButton.setPadding(20, 0,20, 0)
        // The checked state is read from the view, not the model. A checked tile is drawn at full
        // opacity, scaled 1.2x, with 12sp text; an unchecked one is drawn at half opacity, normal
        // scale, with 16sp text.
        if (mRadioButton.isChecked) {
            mRadioButton.alpha = 1f
            mRadioButton.scaleX = 1.2f
            mRadioButton.scaleY = 1.2f
            mRadioButton.textSize = 12f
        } else {
            mRadioButton.alpha = 0.5f
            mRadioButton.scaleX = 1.0f
            mRadioButton.scaleY = 1.0f
            mRadioButton.textSize = 16f
        }


        // With no background and no button drawable, only the text and its top compound image stay
        // visible.
        mRadioButton.background = null

        mRadioButton.setButtonDrawable(null)

        // Offline, the fallback drawable is shown at once. The Glide request below is still issued
        // either way.
        if (!AppUtils.isNetworkAvailable(mRadioButton.context)) {
            mRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(
                mRadioButton.context,
                R.drawable.noimageact
            ), null, null)
        }
            val glideRequest = Glide
                .with(mRadioButton.context)
                .asBitmap()
                .load(model.optionImagePath)
                .placeholder(R.drawable.noimageact)
                .error(R.drawable.noimageact)



            // A CustomTarget is used so the bitmap lands as the top compound drawable rather than
            // in an ImageView.
            glideRequest.into(object : CustomTarget<Bitmap>() {
                // When Glide clears the load, the fallback drawable replaces the bitmap so the
                // button no longer holds the released resource.
                override fun onLoadCleared(placeholder: Drawable?) {
                    mRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mRadioButton.context, R.drawable.noimageact), null, null)

                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                    // Each image is resized to exactly 100x100 pixels without filtering, ignoring
                    // aspect ratio, so a 400x200 source is squashed to 100x100.
                    val imgicon=Bitmap.createScaledBitmap(resource,100,100,false)
                    mRadioButton.setCompoundDrawablesWithIntrinsicBounds(null,
                        BitmapDrawable(mRadioButton.context.resources,imgicon),
                        null, null)
                }
            })

    }
    else
    {
        if(controlStyle==AppConstants.advanceLabel)
        {
            // The minimum width is in pixels, not dp, so its visual size depends on screen
            // density.
            mRadioButton.minWidth = 140
            mRadioButton.setButtonDrawable(null)

            mRadioButton.setButtonDrawable(ContextCompat.getDrawable(mRadioButton.context, R.drawable.ct_6_single_radio_advance))
            // A color resource is fetched as a drawable and used as the button background.
            mRadioButton.background = ContextCompat.getDrawable(mRadioButton.context, R.color.transperent_white)

        }
        else {
            // The default button is kept and only its tint changes.
            mRadioButton.buttonTintList = ContextCompat.getColorStateList(
                mRadioButton.context,
                R.color.submit_butt_color
            )


        }
    }


}
/**
 * Styles an option checkbox the same way as setOptionImage does for radio buttons, with two
 * differences. Its padding depends on the checked state: 15,0,25,30 when checked and none when
 * unchecked. It also makes no network check before loading.
 */
@BindingAdapter("setCheckboxImage", "controlStyle")
fun setOptionImageCheckbox(mCheckBox: AppCompatCheckBox, model: QuestionOptionsModel, controlStyle: String) {

    val isChecked = model.isChecked
    val optionImage = model.optionImagePath

    if (!optionImage.isNullOrEmpty()) {
        mCheckBox.textAlignment = View.TEXT_ALIGNMENT_CENTER
        mCheckBox.hint = model.optionValue
        mCheckBox.text = model.optionName
        if (mCheckBox.isChecked) {
            mCheckBox.alpha = 1f
            mCheckBox.scaleX = 1.2f
            mCheckBox.scaleY = 1.2f
            mCheckBox.textSize = 12f
            mCheckBox.setPadding(15, 0, 25, 30)
        } else {
            mCheckBox.alpha = 0.5f
            mCheckBox.scaleX = 1.0f
            mCheckBox.scaleY = 1.0f
            mCheckBox.textSize = 16f
            mCheckBox.setPadding(0, 0, 0, 0)

        }

        mCheckBox.background = null

        mCheckBox.setButtonDrawable(null)

        val glideRequest = Glide
            .with(mCheckBox.context)
            .asBitmap()
            .load(model.optionImagePath)
            .placeholder(R.drawable.noimageact)
            .error(R.drawable.noimageact)


        glideRequest.into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {
                mCheckBox.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mCheckBox.context, R.drawable.noimageact), null, null)

            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                val imgicon=Bitmap.createScaledBitmap(resource,100,100,false)
                mCheckBox.setCompoundDrawablesWithIntrinsicBounds(null,
                    BitmapDrawable(mCheckBox.context.resources,imgicon),
                    null, null)
            }
        })
    }
    else
    {
        if(controlStyle==AppConstants.advanceLabel)
        {
            mCheckBox.minWidth = 140
            mCheckBox.setButtonDrawable(null)
            val metrics = DisplayMetrics()

            // The advance style adds a uniform 5-pixel padding before swapping in its custom
            // checkbox drawable.
            mCheckBox.setPadding(5,5,5,5)
            mCheckBox.setButtonDrawable(ContextCompat.getDrawable(mCheckBox.context, R.drawable.ct_5_checkbox_advance))
            mCheckBox.background = ContextCompat.getDrawable(mCheckBox.context, R.color.transperent_white)

        }
        else {
            mCheckBox.buttonTintList = ContextCompat.getColorStateList(
                mCheckBox.context,
                R.color.submit_butt_color
            )

        }
    }


}

/**
 * Picks an icon by a case-insensitive prefix of type, tested in order: "In", then "Out", then
 * "chat". For example, "INCOMING" gets the green icon. A type matching none of them leaves the
 * view's current image unchanged.
 */
@BindingAdapter("setImageResource")
fun setNotiImageResource(imageView: AppCompatImageView,type:String) {

    if(type.startsWith("In",true))
        imageView.setImageResource(R.drawable.ic_in_green)
    else if(type.startsWith("Out",true))
        imageView.setImageResource(R.drawable.ic_out_red)
    else if(type.startsWith("chat",true))
        imageView.setImageResource(R.drawable.action)


}

/**
 * Sets the view width from the question's type code and option orientation. For codes 1, 5, 6 and
 * 7, the width is wrap content only when optionsDisplayType equals horizontalOrientation;
 * otherwise it is match parent. Code 2 always wraps and code 17 always matches. Any other code
 * leaves the width untouched.
 */
@BindingAdapter("setWidth")
fun setLayoutWidth(view: View, model: QuestionModel) {

    val kindCode:Int=model.questionTypeId


    when (kindCode) {
        (AppConstants.kindCode1) -> {
            if (model.optionsDisplayType.equals(AppConstants.horizontalOrientation)) {
                // The existing params are changed and then reassigned so the view requests a new
                // layout. The view must already have layout params.
                var params: ViewGroup.LayoutParams = view.layoutParams
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                view.layoutParams = params
            } else {
                var params: ViewGroup.LayoutParams = view.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                view.layoutParams = params
            }

        }

        (AppConstants.kindCode2) -> {
            var params: ViewGroup.LayoutParams = view.layoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            view.layoutParams = params

        }

        (AppConstants.kindCode5) -> {
            if (model.optionsDisplayType.equals(AppConstants.horizontalOrientation)) {
                var params: ViewGroup.LayoutParams = view.layoutParams
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                view.layoutParams = params
            } else {
                var params: ViewGroup.LayoutParams = view.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                view.layoutParams = params
            }
        }

        (AppConstants.kindCode6) -> {
            if (model.optionsDisplayType.equals(AppConstants.horizontalOrientation)) {
                var params: ViewGroup.LayoutParams = view.layoutParams
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                view.layoutParams = params
            } else {
                var params: ViewGroup.LayoutParams = view.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                view.layoutParams = params
            }
        }

        (AppConstants.kindCode7) -> {
            if (model.optionsDisplayType.equals(AppConstants.horizontalOrientation)) {
                var params: ViewGroup.LayoutParams = view.layoutParams
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                view.layoutParams = params
            } else {
                var params: ViewGroup.LayoutParams = view.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                view.layoutParams = params
            }
        }

        (AppConstants.kindCode17) -> {
            var params: ViewGroup.LayoutParams = view.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = params
        }

        (AppConstants.kindCode18) -> {
            // Codes 18 and 21 test for vertical instead of horizontal. Any value other than
            // verticalOrientation, including an empty or unknown one, therefore gives wrap
            // content.
            if (model.optionsDisplayType.equals(AppConstants.verticalOrientation)) {
                var params: ViewGroup.LayoutParams = view.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                view.layoutParams = params
            } else {
                var params: ViewGroup.LayoutParams = view.layoutParams
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                view.layoutParams = params
            }
        }

        (AppConstants.kindCode21) -> {
            if (model.optionsDisplayType.equals(AppConstants.verticalOrientation)) {
              var  params: ViewGroup.LayoutParams = view.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                view.layoutParams = params
            } else {
                var params: ViewGroup.LayoutParams = view.layoutParams
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                view.layoutParams = params
            }
        }

    }

}


/**
 * Applies model.margin as the bottom margin only for a default-display question that is not hidden
 * (isQuestionHide != 1). In every other case the existing margin stays. The FrameLayout's params
 * must be MarginLayoutParams, or the cast throws.
 */
@BindingAdapter("setBottomQuestionMargin")
fun setBottomMargin(layout: FrameLayout, model: QuestionModel) {

    if (model.isDefaultDisplay && model.isQuestionHide != 1) {
        val p = layout.layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(0, 0, 0, model.margin)
        layout.layoutParams = p
    }

}

/**
 * Styles a question title. The typeface checks run in sequence, and the last one that matches
 * wins: bold alone gives one font, italic alone another, and bold plus italic a third that
 * replaces both.
 */
@BindingAdapter("setFontStyle")
fun setFontStyle(mTextView: AppCompatTextView, model: QuestionModel) {
    val titleStyleModel = model
    if (titleStyleModel.isTitleBold) {
        mTextView.typeface = Typeface.createFromAsset(mTextView.context.assets, mTextView.context.getString(R.string.font_seg_uib))
    }
    if (titleStyleModel.isTitleItalic) {
        mTextView.typeface = Typeface.createFromAsset(mTextView.context.assets, mTextView.context.getString(R.string.font_seg_uii))
    }
    if (titleStyleModel.isTitleItalic && titleStyleModel.isTitleBold) {
        mTextView.typeface = Typeface.createFromAsset(mTextView.context.assets, mTextView.context.getString(R.string.font_seg_uisbi))
    }

    if (titleStyleModel.isTitleUnderline) {
        // Assigning paintFlags replaces every other flag with the underline flag alone. A title
        // without underline keeps whatever flags it already had.
        mTextView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
    }
    if (!titleStyleModel.titleTextColor.isNullOrEmpty())
        // An unparsable color string is logged and the previous text color is kept. A null or
        // empty string falls back to dark gray.
        try {
            mTextView.setTextColor(Color.parseColor(titleStyleModel.titleTextColor))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    else
        mTextView.setTextColor(ContextCompat.getColor(mTextView.context, R.color.color_text_dark_gray))

    // fontSize is applied in scaled pixels, since the textSize setter uses sp.
    mTextView.textSize = titleStyleModel.fontSize.toFloat()
}


/**
 * Shows the gray flag only for flagged items and removes the view from layout (GONE) otherwise.
 */
@BindingAdapter("flagResource")
fun setNotificationFlag(imageView: AppCompatImageView,isFlagged:Boolean) {

    if(isFlagged)
    {
        imageView.setImageResource(R.drawable.gray_flag)
        imageView.visibility=View.VISIBLE
    }
    else
        imageView.visibility=View.GONE

}


/**
 * This adapter and setReadUnReadIcon share the "notificationChecked" attribute. The binding
 * framework picks between them by view type, so text views get this one. Unread items (false) are
 * shown bold.
 */
@BindingAdapter("notificationChecked")
fun setTextReadTypeFace(v: AppCompatTextView,isChecked:Boolean) {

    if(!isChecked)
    {

        v.setTypeface(null, Typeface.BOLD)
    }
    else
    {

        v.setTypeface(null, Typeface.NORMAL)
    }

}

/**
 * Image views bound to "notificationChecked" show the unread icon while the value is false and are
 * hidden once it is true.
 */
@BindingAdapter("notificationChecked")
fun setReadUnReadIcon(imageView: AppCompatImageView,isChecked:Boolean) {

    if(!isChecked)
    {
        imageView.visibility=View.VISIBLE
        imageView.setImageResource(R.drawable.ic_unread_notification)
    }
    else
    {
        imageView.visibility=View.GONE
    }
}

/**
 * The match is a case-insensitive prefix, so "Horizontal" and "HORIZONTAL" both lay the group out
 * horizontally. Any other value, including an empty one, gives vertical.
 */
@BindingAdapter("setRadioOrientation")
fun setRadioOrientation(radioGroup: RadioGroup,orientation:String) {
    if(orientation.startsWith(AppConstants.horizontalOrientation,true)) {

        radioGroup.orientation = RadioGroup.HORIZONTAL
    }
    else {

        radioGroup.orientation = RadioGroup.VERTICAL
    }


}

/**
 * Chooses the background by priority: disabled (red), then resolved or resolved-all (green), then
 * transferred (blue), then actioned (yellow), and grey otherwise. An item that is both disabled
 * and resolved is therefore red.
 */
@BindingAdapter("setImageBg")
fun setInOutFormMoreButtonBackGround(imageView: AppCompatImageView,modelDetails:ModelMobiList) {

        if(modelDetails.isDisable)
        {
            imageView.setBackgroundColor(ResourcesCompat.getColor(imageView.context.resources,R.color.color_inoutmorebg_redbox, null))
        }
       else if (modelDetails.answerStatus == AppConstants.resolvedLabel|| modelDetails.answerStatus == AppConstants.resolvedAllLabel) {
            imageView.setBackgroundColor(
                ResourcesCompat.getColor(
                    imageView.context.resources,
                    R.color.color_inoutmorebg_greenbox,
                    null
                )
            )
        }
        else if (modelDetails.isTransferred) {
            imageView.setBackgroundColor(ResourcesCompat.getColor(imageView.context.resources,R.color.color_inoutmorebg_bluebox, null))
        }

      else  if (modelDetails.isActioned) {
            imageView.setBackgroundColor(
                ResourcesCompat.getColor(
                    imageView.context.resources,
                    R.color.color_inoutmorebg_yellowbox,
                    null
                )
            )
        } else {
            imageView.setBackgroundColor(
                ResourcesCompat.getColor(
                    imageView.context.resources,
                    R.color.color_inoutmorebg_greybox,
                    null
                )
            )
        }
}

/**
 * Maps smileType to a face image and matching background: positiveLabel gives happy, negativeLabel
 * gives unhappy, and any other value, including an empty one, gives neutral.
 */
@BindingAdapter("smileyImage")
fun smileyImage(imageView: AppCompatImageView,model: ModelMobiList) {


    if (model!!.smileType == AppConstants.positiveLabel) {
        imageView.setImageResource(R.drawable.happy)
        imageView.setBackgroundColor(ResourcesCompat.getColor(imageView.context.resources,R.color.smily_good, null))
    } else if (model!!.smileType == AppConstants.negativeLabel) {
        imageView.setBackgroundColor(ResourcesCompat.getColor(imageView.context.resources,R.color.smily_bed, null))
        imageView.setImageResource(R.drawable.unhappy)
    } else {
        imageView.setBackgroundColor(ResourcesCompat.getColor(imageView.context.resources,R.color.smily_nocomments, null))
        imageView.setImageResource(R.drawable.neutral)
    }

}
