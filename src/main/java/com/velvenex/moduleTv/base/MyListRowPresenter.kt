package com.velvenex.moduleTv.base

import android.content.Context

import androidx.leanback.widget.ListRowPresenter

/**
 * Row presenter of the TV rows. mode is the focus zoom of the cards (a FocusHighlight.ZOOM_FACTOR_*
 * value: 0 none, 4 extra small) and the row headers are drawn by HeaderPresenter.
 */
class MyListRowPresenter(mode: Int, context: Context) : ListRowPresenter(mode) {
    init {
        headerPresenter = HeaderPresenter(context)
    }
}
