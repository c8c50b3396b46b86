/*
 * Supplies one MyListRowPresenter, with extra-small focus zoom, for every search result row
 * whatever the row item is.
 */
package com.velvenex.moduleTv.searchVideos

import android.content.Context

import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

import com.velvenex.moduleTv.base.MyListRowPresenter

class SearchRowPresenter (context: Context): PresenterSelector() {
    val presenter = MyListRowPresenter(FocusHighlight.ZOOM_FACTOR_XSMALL,context)
    override fun getPresenter(item: Any?): Presenter {
        return this.presenter
    }

}
