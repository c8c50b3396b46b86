/*
 * Presents Tag items as focusable chips whose shapes and text are recoloured to mark the chosen
 * tag and the focused one. The chosen tag is held in itemSelected, which is set from outside, and
 * is compared by idTag during bind. The holder keeps its bound Tag in tagHolder so onSelected can
 * make the same comparison later. A chosen tag stays red whether it is focused or not.
 */
package com.velvenex.moduleTv.base

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.Presenter

import com.velvenex.R
import com.velvenex.entities.isquad.Tag
import com.velvenex.helpers.ConstantsHelper

class TagsPresenter(var context: Context): Presenter() {
    /**
     * The tag shown as chosen; null means no tag is highlighted during bind.
     */
    var itemSelected: Tag? = null
    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.presenter_tags, parent, false)
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        return TagVideoViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val viewHolder = (viewHolder as TagVideoViewHolder)
        // Sizing uses integer arithmetic: a 1920 x 1080 screen gives 1920 / 6 = 320 px wide and
        // 1080 / 15 = 72 px high.
        viewHolder.tagConstraintLayout.layoutParams.width = ConstantsHelper.getWidhtScreen(context) * 1 / 6
        viewHolder.tagConstraintLayout.layoutParams.height = ConstantsHelper.getHeightScreen(context) * 1 / 15
        item as Tag
        viewHolder.bind(item, context)
        // A recycled holder first gets the layout's colours back; only the matching tag gets the
        // selection colours.
        viewHolder.inicioView.clearColorFilter()
        viewHolder.finView.clearColorFilter()
        viewHolder.tagTextView.setTextColor(Color.WHITE)
        // Matching is by idTag, so a different Tag object with the same id is still highlighted.
        if(itemSelected != null){
            if(itemSelected?.idTag == item.idTag) {
                viewHolder.inicioView.setColorFilter(Color.RED)
                viewHolder.finView.setColorFilter(Color.RED)
                viewHolder.tagTextView.setTextColor(Color.WHITE)
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {}

    class TagVideoViewHolder(view: View): ViewHolder(view){
        var tagConstraintLayout = view.findViewById<ConstraintLayout>(R.id.tagConstraintLayout)
        var inicioView = view.findViewById<ImageView>(R.id.inicioView)
        var finView = view.findViewById<ImageView>(R.id.finView)
        var tagTextView = view.findViewById<TextView>(R.id.tagTextView)
        /**
         * Remembered on bind for the idTag comparison in onSelected.
         */
        var tagHolder: Tag? = null
        fun bind(item: Tag, context: Context) {
            view.findViewById<TextView>(R.id.tagTextView).text = item.nombreTag
            tagHolder = item
        }
        /**
         * The checks run in order. The chosen tag wins with red shapes and white text, then focus
         * gives white shapes and black text, and otherwise the shapes are black and the text
         * white. A null tagSelected goes straight to the focus check.
         */
        fun onSelected(isSelected: Boolean, context: Context, tagSelected: Tag?) {
            if(tagSelected != null && tagSelected.idTag == tagHolder?.idTag) {
                this.inicioView.setColorFilter(Color.RED)
                this.finView.setColorFilter(Color.RED)
                this.tagTextView.setTextColor(Color.WHITE)
            } else if(isSelected) {
                this.inicioView.setColorFilter(Color.WHITE)
                this.finView.setColorFilter(Color.WHITE)
                this.tagTextView.setTextColor(Color.BLACK)
            } else {
                this.inicioView.setColorFilter(Color.BLACK)
                this.finView.setColorFilter(Color.BLACK)
                this.tagTextView.setTextColor(Color.WHITE)
            }
        }
    }
}
