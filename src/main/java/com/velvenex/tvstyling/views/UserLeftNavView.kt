/*
 * Builds a user entry for a navigation panel. The constructor inflates the bound layout into
 * itself and reads XML attributes to show or hide four child views. It also loads an optional
 * option icon and applies a dark or clear text appearance. Afterwards callers fill in texts, the
 * user picture and the icon through the setters, attach a click action and tint the border. The
 * visibility flags are read only during construction, so changing them later shows or hides
 * nothing.
 */
package com.velvenex.tvstyling.views

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat

import com.bumptech.glide.Glide
import com.velvenex.tvstyling.R
import com.velvenex.tvstyling.databinding.UserLeftNavBinding

class UserLeftNavView: ConstraintLayout {

    var isImageVisible = false
    var isAuxiliarVisible = false
    var isOptionVisible = false
    var isBorderUser = false

    private lateinit var binding : UserLeftNavBinding

    /**
     * This is the only constructor, so the view needs an AttributeSet, as when inflated from a
     * layout; attaching to this makes the inflated children its direct content.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){

        binding = UserLeftNavBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        isBorderUser = true
        isImageVisible = true

        // No default style attribute or resource is given, so any attribute missing from the XML
        // and theme falls back to the default passed to its getter below.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.UserLeftNavView,
            0, 0
        )

        try {
            isAuxiliarVisible = typedArray.getBoolean(R.styleable.UserLeftNavView_isAuxiliarVisible, false)
            isBorderUser = typedArray.getBoolean(R.styleable.UserLeftNavView_isBorderUser, true)
            isImageVisible = typedArray.getBoolean(R.styleable.UserLeftNavView_isImageVisible, true)
            isOptionVisible = typedArray.getBoolean(R.styleable.UserLeftNavView_isOptionVisible, true)

            binding.apply {
                auxiliarTextView.visibility = if (isAuxiliarVisible) View.VISIBLE else View.GONE
                userImageView.visibility = if (isImageVisible) View.VISIBLE else View.GONE
                borderUserView.visibility = if (isBorderUser) View.VISIBLE else View.GONE
                optionImageView.visibility = if (isOptionVisible) View.VISIBLE else View.GONE

                // getResourceId yields 0 when optionIcon is unset, so takeIf skips the load and
                // the layout's own drawable stays.
                typedArray.getResourceId(R.styleable.UserLeftNavView_optionIcon, 0).takeIf { it != 0 }?.let { iconResourceId ->

                    Glide.with(context)
                        .load(iconResourceId)
                        .centerInside()
                        .into(optionImageView)
                }


                // 0: dark text appearance, 1: clear text appearance
                typedArray.getInteger(R.styleable.UserLeftNavView_styleTextView, 0).let { stylepos ->

                    return@apply when(stylepos){
                        // An absent styleTextView reads as 0, so the dark appearance is the
                        // default; values other than 0 and 1 keep the appearance set in the
                        // layout.
                        0 -> {
                            TextViewCompat.setTextAppearance(primaryTextView, R.style.user_left_nav_dark)
                            TextViewCompat.setTextAppearance(secondaryTextView, R.style.user_left_nav_dark)
                            TextViewCompat.setTextAppearance(auxiliarTextView, R.style.user_left_nav_dark)
                        }
                        1 -> {
                            TextViewCompat.setTextAppearance(primaryTextView, R.style.user_left_nav_clear)
                            TextViewCompat.setTextAppearance(secondaryTextView, R.style.user_left_nav_clear)
                            TextViewCompat.setTextAppearance(auxiliarTextView, R.style.user_left_nav_clear)
                        }
                        else -> {}
                    }
                }
            }
        } finally {
            // The typed array is recycled in finally, so it is released even if a lookup above
            // throws.
            typedArray.recycle()
        }
    }

    fun getBinding(): UserLeftNavBinding {
        return binding
    }

    fun setBinding(value: UserLeftNavBinding) {
        binding = value
    }

    fun setPrimaryTextView(value: String) {
        binding.primaryTextView.text = value
    }

    fun setSecondaryTextView(value: String) {
        binding.secondaryTextView.text = value
    }

    fun setAuxiliarTextView(value: String) {
        binding.auxiliarTextView.text = value
    }

    fun setUserImage(value: String) {
        Glide.with(context)
            .load(value).circleCrop().into(binding.userImageView)
    }

    fun setOptionIcon(value: Drawable) {
        Glide.with(context)
            .load(value)
            .centerInside()
            .into(binding.optionImageView)
    }

    fun setOptionIconAction(completion: () -> Unit){
        // Each call replaces the previous listener instead of adding another.
        binding.optionImageView.setOnClickListener {
            completion()
        }
    }

    fun setBorderColor(value: Int) {

        // BlendModeColorFilter needs API 29; older versions use the PorterDuff overload. Both use
        // SRC_ATOP, which colours only the opaque pixels of the background, so its shape is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            binding.borderUserView.background.colorFilter = BlendModeColorFilter(
                value,
                BlendMode.SRC_ATOP
            )
        } else {
            binding.borderUserView.background.setColorFilter(
                value,
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }
}
