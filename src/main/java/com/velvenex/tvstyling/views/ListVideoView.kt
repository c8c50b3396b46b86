/*
 * Wraps a RecyclerView that scrolls horizontally as a single row under a title and a title bar,
 * inflated from list_video_view. The layout manager is set once in the constructor. Items come
 * from whatever adapter setAdapter receives, and the title methods change only the title text and
 * bar.
 */
package com.velvenex.tvstyling.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.tvstyling.R

class ListVideoView : ConstraintLayout {

    var isShowTitle = true
    var style = 0

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.list_video_view, this)
        val a =
            context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.ListVideoView, 0, 0
            )
        try {
            // Horizontal orientation puts items side by side in one row that scrolls sideways.
            var llm = LinearLayoutManager(context)
            llm.orientation = RecyclerView.HORIZONTAL
            findViewById<RecyclerView>(R.id.videosRecyclerView).layoutManager = llm
            // A fixed size lets RecyclerView skip resizing itself when adapter contents change.
            findViewById<RecyclerView>(R.id.videosRecyclerView).setHasFixedSize(true)
        } finally {
            a.recycle()
        }
    }

    /**
     * Takes an adapter with any ViewHolder type.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>){
        // Replaces any previous adapter while keeping the horizontal layout manager.
        findViewById<RecyclerView>(R.id.videosRecyclerView).adapter = adapter
    }

    /**
     * Toggles the title text and bar together; GONE frees their space for the list.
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
     * DARK sets black and CLEAR sets white, on the title text and the bar background; the style
     * field is left unchanged.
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

    enum class Style{
        CLEAR, DARK
    }
}
