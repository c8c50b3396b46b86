/*
 * Sets up the leanback vertical grid that lays out video cards. The shadow is turned off both
 * before and after the holder is built, then the grid view is pushed down with a top margin and a
 * large top padding. The grid view is kept in gridView, which can only be read after a holder has
 * been set up.
 */
package com.velvenex.moduleTv.videosSubcanal

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.leanback.widget.VerticalGridPresenter
import androidx.leanback.widget.VerticalGridView

class VideoVerticalGridPresenter(focusHighlight: Int, val context: Context) :
    VerticalGridPresenter(focusHighlight, false) {
    lateinit var gridView: VerticalGridView

    override fun initializeGridViewHolder(vh: VerticalGridPresenter.ViewHolder?) {
        super.initializeGridViewHolder(vh)
        setShadowEnabled(false)

        //Estructura para el margen horizontal
        if (vh != null) {
            gridView = vh.gridView
            gridView.apply {
                val lp = layoutParams as FrameLayout.LayoutParams
                lp.setMargins(0, 30, 0, 0)
                layoutParams = lp
                // Margins and padding are raw pixels, so the 500 px top gap does not scale with
                // screen density.
                setPadding(30, 500, 30, 30)
                // Draws the focused card last, so when the focus highlight zooms it, it sits above
                // its neighbours.
                isFocusDrawingOrderEnabled = true
            }
        }
    }

    override fun createGridViewHolder(parent: ViewGroup?): VerticalGridPresenter.ViewHolder {
        setShadowEnabled(false)
        return super.createGridViewHolder(parent)
    }
}
