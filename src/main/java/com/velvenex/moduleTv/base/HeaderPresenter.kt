/*
 * Renders Leanback row headers from a custom layout, showing the ListRow's header name or
 * collapsing the header view when there is none.
 */
package com.velvenex.moduleTv.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowHeaderPresenter

import com.velvenex.R

class HeaderPresenter(var context: Context): RowHeaderPresenter() {
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        // The holder is created with no size changes; onBindViewHolder decides per row whether it
        // is shown or collapsed.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.presenter_header, parent, false)
        return HeaderViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        // The base class binds first. Items that are not a ListRow skip the block below and keep
        // whatever layout params the holder already had.
        super.onBindViewHolder(viewHolder, item)
        (item as? ListRow)?.apply {
            val name = headerItem?.name
            if(name != null) {
                // A holder collapsed for a nameless row gets the layout's size back.
                viewHolder.view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (viewHolder as HeaderViewHolder).bind(name, context)
            } else {
                // Rows without a header name get a collapsed header
                viewHolder.view.layoutParams = LinearLayout.LayoutParams(0, 0)
            }
        }
    }

    class HeaderViewHolder(view: View): RowHeaderPresenter.ViewHolder(view){
        /**
         * Only sets the text; sizing is handled by onBindViewHolder.
         */
        fun bind(item: String, context: Context) {
            view.findViewById<TextView>(R.id.headerTextView).text = item
        }
    }
}
