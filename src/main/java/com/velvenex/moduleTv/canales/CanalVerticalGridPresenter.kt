/*
 * Sets up the grid of subchannel cards: it turns off shadows, pushes the grid below the tall title
 * banner, and keeps the configured grid view in a field for later access.
 */
package com.velvenex.moduleTv.canales

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.leanback.widget.VerticalGridPresenter
import androidx.leanback.widget.VerticalGridView

import com.velvenex.helpers.ConstantsHelper

class CanalVerticalGridPresenter(focusHighlight: Int, val context: Context) : VerticalGridPresenter(focusHighlight, false) {

    lateinit var gridView: VerticalGridView

    override fun initializeGridViewHolder(vh: ViewHolder?) {
        super.initializeGridViewHolder(vh)

        setShadowEnabled(false)


        vh?.let { holder: ViewHolder ->
            gridView = holder.gridView
            // The cast assumes the grid's parent is a FrameLayout; any other parent's layout
            // params would make it throw.
            val params = gridView.layoutParams as FrameLayout.LayoutParams
            params.setMargins(0, 30, 0, 0)
            gridView.layoutParams = params
            // The top padding equals the title container height set in CustomTitleView, so the
            // first row starts under the banner; a 1080 px tall screen gives 1080 / 5 * 2 = 432
            // px.
            gridView.setPadding(30, ConstantsHelper.getHeightScreen(context) / 5 * 2, 30, 30)

            // Focused children are drawn last, so a zoomed card is not covered by its neighbours.
            gridView.isFocusDrawingOrderEnabled = true
        }

    }

    override fun createGridViewHolder(parent: ViewGroup?): ViewHolder {
        setShadowEnabled(false)
        return super.createGridViewHolder(parent)
    }
}
