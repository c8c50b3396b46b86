/*
 * Shows a vertical menu list in a RecyclerView. The look of each item is set by XML attributes
 * read in the constructor: whether icons are shown, whether separators are drawn, and a text style
 * number. These values are passed to AdapterMenu the first time setlistMenu runs, and later calls
 * reuse that adapter and replace only its list.
 */
package com.velvenex.tvstyling.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.velvenex.tvstyling.R
import com.velvenex.tvstyling.entities.Menu
import com.velvenex.tvstyling.views.adapters.AdapterMenu
import kotlinx.android.synthetic.main.menu_left_view.view.*

/*
* Clase que define un Menu lateral
* */
class MenuLeftView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    // Integer read from styleMenuTextView, defaulting to 0, and passed by value to AdapterMenu.
    // Changing it after the adapter has been built does not reach that adapter.
    var style:Int = 0
    var adapter:AdapterMenu? = null
    var isIcono:Boolean = false
    var isSeparator:Boolean = false

    init {
        val view:View = inflate(context,R.layout.menu_left_view,this)
        val styledAttributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.MenuLeftView, 0, 0)

        try {
            // Definir RecyclerView
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayout.VERTICAL
            view.menuRecyclerView.layoutManager = linearLayoutManager
            // A fixed size lets the RecyclerView skip re-measuring itself when items change. The
            // next statement turns off the crossfade that the default animator plays when an item
            // changes.
            view.menuRecyclerView.setHasFixedSize(true)
            (view.menuRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false

            // Tomar si mostrara el Icono
            this.isIcono = styledAttributes.getBoolean(R.styleable.MenuLeftView_isIcono, false)
            this.isSeparator = styledAttributes.getBoolean(R.styleable.MenuLeftView_isSeparator, false)

            // Estilo para el texto
            this.style = styledAttributes.getInteger(R.styleable.MenuLeftView_styleMenuTextView, 0)

        } finally {
            styledAttributes.recycle()
        }
    }

    // Define el listado del menu
    fun setlistMenu(listMenu:List<Menu>){
        // The first call builds the adapter from a mutable copy of the list. Later calls give the
        // new list to setList and attach the same adapter again.
        if(adapter != null) {
            adapter!!.setList(listMenu)
        }else{
            adapter = AdapterMenu(context,listMenu.toMutableList(),this.isIcono,this.isSeparator,this.style)
        }
        menuRecyclerView.adapter = adapter
    }
}
