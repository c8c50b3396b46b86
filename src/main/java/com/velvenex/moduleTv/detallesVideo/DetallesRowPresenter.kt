/*
 * Picks a list-row presenter for each Leanback row by its id, so rows can zoom differently on
 * focus. The three presenters are built once per selector and reused for every row.
 */
package com.velvenex.moduleTv.detallesVideo

import android.content.Context
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import com.velvenex.moduleTv.base.MyListRowPresenter

class DetallesRowPresenter(context: Context) : PresenterSelector() {

    val presenter: MyListRowPresenter = MyListRowPresenter(context = context, mode = FocusHighlight.ZOOM_FACTOR_XSMALL)
    val presenterDos: MyListRowPresenter = MyListRowPresenter(context = context, mode = FocusHighlight.ZOOM_FACTOR_NONE)
    val presenterTexto: MyListRowPresenter = MyListRowPresenter(context=context, mode = FocusHighlight.ZOOM_FACTOR_XSMALL)

    override fun getPresenter(item: Any?): Presenter {

        val row: ListRow = item as ListRow

        // Row 1 shows text, row 4 and rows below 1 use the second presenter, every other row the default one
        return when(row.id.toInt()){
            1 -> presenterTexto
            // Id 4 is matched before the range below, so it gets the no-zoom presenter even though
            // it lies in 2..Int.MAX_VALUE; ids of 0 or less fall to else.
            4 -> presenterDos
            in 2..Int.MAX_VALUE -> presenter
            else -> presenterDos
        }
    }
}
