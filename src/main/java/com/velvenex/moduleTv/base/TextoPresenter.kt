/*
 * Presents TextosDetalles items as focusable fixed-height cells that show either a text label or
 * an icon, decided by isIcono. onBindViewHolder sets the cell size before bind toggles which child
 * is visible, and onSelected swaps the cell background between the selected and unselected
 * drawables.
 */
package com.velvenex.moduleTv.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.Presenter

import com.velvenex.R
import com.velvenex.entities.isquad.TextosDetalles
import com.velvenex.helpers.ConstantsHelper

class TextoPresenter(var context: Context): Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.presenter_texto, parent, false)
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        return TextViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {

        val viewHolder = (viewHolder as TextViewHolder)
        item as TextosDetalles
        // Icon cells are a fixed 70 dp wide. Text cells take a fifth of the screen width, 1920 / 5
        // = 384 px on a 1920 px screen. Both are 45 dp high.
        if(item.isIcono) {
            viewHolder.textoConstraintLayout.layoutParams.width = ConstantsHelper.dpToPx(context, 70)
        } else {
            viewHolder.textoConstraintLayout.layoutParams.width = ConstantsHelper.getWidhtScreen(context) * 1 / 5
        }
        viewHolder.textoConstraintLayout.layoutParams.height = ConstantsHelper.dpToPx(context, 45)
        viewHolder.bind(item, context)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {}

    class TextViewHolder(view: View): ViewHolder(view){
        var textoConstraintLayout = view.findViewById<ConstraintLayout>(R.id.textoConstraintLayout)
        var textView = view.findViewById<TextView>(R.id.textoTextView)
        var imageView = view.findViewById<ImageView>(R.id.iconoImageView)
        fun bind(item: TextosDetalles, context: Context) {
            view.apply {
                if(item.isIcono) {
                    // INVISIBLE keeps the text's space in the layout. Its old text is left in
                    // place, since only text cells set it.
                    findViewById<TextView>(R.id.textoTextView).visibility = View.INVISIBLE
                    findViewById<ImageView>(R.id.iconoImageView).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.textoTextView).visibility = View.VISIBLE
                    // GONE drops the icon from layout measurement, unlike the INVISIBLE text in
                    // the icon case.
                    findViewById<ImageView>(R.id.iconoImageView).visibility = View.GONE
                    findViewById<TextView>(R.id.textoTextView).text = item.texto
                }
            }
        }

        fun onSelected(isSelected: Boolean, context: Context) {
            if(isSelected){
                // Resources.getDrawable with a null theme loads the drawable without theme
                // attributes applied.
                this.textoConstraintLayout.background = context.resources.getDrawable(R.drawable.background_texto_selected, null)
            } else {
                this.textoConstraintLayout.background = context.resources.getDrawable(R.drawable.background_texto_unselected, null)
            }
        }
    }
}
