/*
 * Picks the style of each home-screen row. A ListRow whose id is idNotEvent (0) gets a
 * MyListRowPresenter without focus zoom, and every other row gets one with extra-small zoom.
 */
package com.velvenex.moduleTv.principal

import android.content.Context

import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

import com.velvenex.moduleTv.base.MyListRowPresenter

class PrincipalRowPresenter(context: Context) : PresenterSelector() {



    val presenter : MyListRowPresenter = MyListRowPresenter(FocusHighlight.ZOOM_FACTOR_XSMALL, context)
    val presenterDos : MyListRowPresenter = MyListRowPresenter(FocusHighlight.ZOOM_FACTOR_NONE, context)


    override fun getPresenter(item: Any?): Presenter {
            // Only ListRow items are accepted, or a ClassCastException is thrown. Ids are compared
            // after toInt, so 4294967296 also counts as idNotEvent.
            return if ((item as ListRow).id.toInt() != idNotEvent.toInt())
            presenter
            else presenterDos
    }

    companion object {
        val idNotEvent = 0L
    }

}
