/*
 * Shows Menu entries as RecyclerView rows, each with the entry's text, an optional icon and
 * separator, and the entry's click handler. The icon, separator and colour style come from the
 * constructor and apply alike to every row. setList swaps the data and redraws the whole list.
 */
package com.velvenex.tvstyling.views.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.velvenex.tvstyling.R
import com.velvenex.tvstyling.entities.Menu

class AdapterMenu(
    context: Context,
    listItemMenu: MutableList<Menu>,
    val isIcono: Boolean,
    val isSeparator: Boolean,
    val style: Int

) : RecyclerView.Adapter<AdapterMenu.MenuHolder>() {

    var context : Context = context
    /**
     * This holds the caller's list itself, not a copy, so setList also changes the list passed in.
     */
    var listItemMenu = listItemMenu

    @SuppressLint("NotifyDataSetChanged")
    fun setList(value: List<Menu>?){
        listItemMenu.clear()
        // The !! throws on null after clear has already emptied the list.
        listItemMenu.addAll(value!!)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.menu_item_view, parent, false
        )

        return MenuHolder(view)
    }

    override fun getItemCount(): Int {
        return listItemMenu.size
    }

    override fun onBindViewHolder(holder: MenuHolder, position: Int) {

        holder.bind(listItemMenu[position], isIcono, isSeparator, style)
    }

    /**
     * Ids equal positions, so an entry's id changes when it moves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class MenuHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: Menu, isIcono: Boolean, isSeparator: Boolean, style: Int) = with(itemView){

            findViewById<TextView>(R.id.menuTextView).text = item.texto

            // Both branches set visibility because holders are reused: a row without an icon must
            // hide one that an earlier binding made visible. The separator below works the same
            // way.
            if (isIcono){
                findViewById<ImageView>(R.id.iconImageView).visibility = View.VISIBLE
                Glide.with(context)
                    .load(item.icono)
                    .into(findViewById<ImageView>(R.id.iconImageView))
            } else {
                findViewById<ImageView>(R.id.iconImageView).visibility = View.GONE
            }

            if (isSeparator) findViewById<View>(R.id.separatorView).visibility = View.VISIBLE
            else findViewById<View>(R.id.separatorView).visibility = View.GONE

            itemView.setOnClickListener(item.onClickListener)

            // Style 0 paints text and separator black and 1 paints them white; other values set no
            // colour.
            when(style){
                0 -> {
                    findViewById<TextView>(R.id.menuTextView).setTextColor(Color.BLACK)
                    findViewById<View>(R.id.separatorView).setBackgroundColor(Color.BLACK)
                }
                1 -> {
                    findViewById<TextView>(R.id.menuTextView).setTextColor(Color.WHITE)
                    findViewById<View>(R.id.separatorView).setBackgroundColor(Color.WHITE)
                }
                else -> {}
            }

            // The same handler also goes on the row container, so a click on either view runs it.
            findViewById<ConstraintLayout>(R.id.itemConstraintLayout).setOnClickListener(item.onClickListener)
        }

    }
}
