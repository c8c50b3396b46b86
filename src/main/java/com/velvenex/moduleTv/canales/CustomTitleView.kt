/*
 * Replaces the leanback title with a banner image two fifths of the screen tall. Glide uses the
 * adapter's title text as the image source and falls back to a default slider drawable. The search
 * orb is hidden, and search clicks and badges are ignored. Visibility updates collapse the
 * container to zero height or restore it.
 */
package com.velvenex.moduleTv.canales

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.SearchOrbView
import androidx.leanback.widget.TitleViewAdapter

import com.bumptech.glide.Glide
import com.velvenex.R
import com.velvenex.helpers.ConstantsHelper

class CustomTitleView : ConstraintLayout, TitleViewAdapter.Provider {

    /**
     * The shorter constructors delegate down to the three-argument one, so every creation path
     * inflates and sizes the layout.
     */
    constructor(context: Context): this(context, null)
    constructor(context: Context, set: AttributeSet?): this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {

        LayoutInflater.from(context).inflate(R.layout.grid_title_adapter, this)

        // Hidden, but it stays in the layout because the adapter returns it as the search
        // affordance.
        findViewById<SearchOrbView>(R.id.search_orb).visibility = View.GONE

        val params = findViewById<ConstraintLayout>(R.id.titleConstraintLayout).layoutParams
        // The params object is changed in place during construction, before the first layout, so
        // no reassignment is needed here.
        params.height = ConstantsHelper.getHeightScreen(context) / 5 * 2
    }

    override fun getTitleViewAdapter(): TitleViewAdapter {
        // A new adapter object is built on each call, and each one looks up the views again by id.
        return object : TitleViewAdapter() {
            override fun getSearchAffordanceView(): View {
                return findViewById<SearchOrbView>(R.id.search_orb)
            }

            /**
             * The listener is dropped, so search clicks have no effect.
             */
            override fun setOnSearchClickedListener(listener: View.OnClickListener) {

            }

            override fun setTitle(titleText: CharSequence?) {
                // The text is treated as a URL or path; a failed load shows the slider_default
                // drawable, and the image is centre-cropped.
                Glide.with(context).load(titleText).error(Glide.with(context).load(R.drawable.slider_default)).centerCrop().into(findViewById<ImageView>(R.id.image_icon))
            }

            override fun setBadgeDrawable(drawable: Drawable?) {

            }

            override fun updateComponentsVisibility(flags: Int) {
                val params = findViewById<ConstraintLayout>(R.id.titleConstraintLayout).layoutParams
                // With the branding flag set the container keeps its two fifths of the screen
                // height, as in the constructor; without it the container collapses.
                params.height = if (flags and TitleViewAdapter.BRANDING_VIEW_VISIBLE != 0) ConstantsHelper.getHeightScreen(context) / 5 * 2 else 0
                // Assigning the params again requests a new layout, which the change needs after
                // the view has been laid out.
                findViewById<ConstraintLayout>(R.id.titleConstraintLayout).layoutParams = params
            }
        }
    }
}
