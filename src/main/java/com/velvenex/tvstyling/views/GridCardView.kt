/*
 * Wraps a RecyclerView laid out as a two-column vertical grid under a title and a title bar,
 * inflated from grid_card_view. The constructor sets the layout manager once. Callers supply items
 * through setAdapter and may add scroll listeners, while isShowTitle, setTitulo and setStyle touch
 * only the title views.
 */
package com.velvenex.tvstyling.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.tvstyling.R

class GridCardView : ConstraintLayout {

    var isShowTitle = true
    var style = 0

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.grid_card_view, this)
        val a =
            context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.GridCardView, 0, 0
            )
        try {
            // Two spans per row: items 0 and 1 fill the first row, and items 2 and 3 fill the
            // second, scrolling downward.
            var  llm = GridLayoutManager(context, 2)
            llm.orientation = RecyclerView.VERTICAL
            findViewById<RecyclerView>(R.id.cardRecyclerView).layoutManager = llm
            // Tells RecyclerView that changes to adapter content do not resize it, which lets it
            // skip some relayouts.
            findViewById<RecyclerView>(R.id.cardRecyclerView).setHasFixedSize(true)
        } finally {
            a.recycle()
        }
    }

    /**
     * Takes an adapter with any ViewHolder type.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>){
        // Replaces any previous adapter; the grid layout manager set in the constructor stays.
        findViewById<RecyclerView>(R.id.cardRecyclerView).adapter = adapter
    }

    /**
     * Toggles the title text and bar together; GONE frees their space for the grid.
     */
    fun isShowTitle(bool: Boolean){
        this.isShowTitle = bool

        findViewById<TextView>(R.id.tituloTextView).visibility = if (isShowTitle) View.VISIBLE else View.GONE
        findViewById<View>(R.id.tituloView).visibility = if (!isShowTitle) View.GONE else View.VISIBLE
    }

    fun setTitulo(titulo: String?){
        findViewById<TextView>(R.id.tituloTextView).setText(titulo)
    }

    /**
     * DARK sets black and CLEAR sets white, on both the title text and the title bar background.
     */
    fun setStyle(style : Style) {
        when (style) {
            Style.DARK ->{
                findViewById<TextView>(R.id.tituloTextView).setTextColor(Color.parseColor("#ff000000"))
                findViewById<View>(R.id.tituloView).setBackgroundColor(Color.parseColor("#ff000000"))
            }
            Style.CLEAR -> {
                findViewById<TextView>(R.id.tituloTextView).setTextColor(Color.parseColor("#ffffffff"))
                findViewById<View>(R.id.tituloView).setBackgroundColor(Color.parseColor("#ffffffff"))
            }
        }
    }

    /**
     * Adds rather than replaces: calling this twice keeps both listeners attached.
     */
    fun setOnScrollChange(onScroll: RecyclerView.OnScrollListener){
        findViewById<RecyclerView>(R.id.cardRecyclerView).addOnScrollListener(onScroll)
    }

    enum class Style{
        CLEAR, DARK
    }
}
