/*
 * Shows a featured video card: a section title with its bar, a video title and an image loaded by
 * Glide, all inflated from destacado_view. Each setter looks up its child by id and writes to it
 * at once, so calls can come in any order after construction. isShowTitle and setStyle both act on
 * the same title views.
 */
package com.velvenex.tvstyling.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.velvenex.tvstyling.R

class DestacadoView : ConstraintLayout {

    var isShowTitle = true
    var style = 0

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.destacado_view, this)
        val a =
            context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.DestacadoView, 0, 0
            )
        try {

        } finally {
            a.recycle()
        }
    }

    /**
     * Hides or shows the title text and its bar together; GONE removes them from layout, so the
     * rest of the card takes their space.
     */
    fun isShowTitle(bool: Boolean){
        this.isShowTitle = bool

        findViewById<TextView>(R.id.tituloTextView).visibility = if (isShowTitle) View.VISIBLE else View.GONE
        findViewById<View>(R.id.tituloView).visibility = if (!isShowTitle) View.GONE else View.VISIBLE
    }

    fun setTitulo(titulo: String?){
        findViewById<TextView>(R.id.tituloTextView).setText(titulo)
    }

    fun setTituloVideo(tituloVideo: String?){
        findViewById<TextView>(R.id.tituloVideoTextView).setText(tituloVideo)
    }

    /**
     * Returns the view with id tituloVideoTextView, the same one setTituloVideo writes to, looked
     * up again on each access.
     */
    val tituloTextView: TextView get() {
        return findViewById<TextView>(R.id.tituloVideoTextView)
    }

    /**
     * height is in pixels and is written into the existing layout params before the load;
     * centerCrop scales the image to fill those bounds and crops the overflow.
     */
    fun setVideoImage(url: String?, height: Int){
        findViewById<ImageView>(R.id.videoImageView).layoutParams.height = height
        Glide.with(context).load(url).centerCrop().into(findViewById<ImageView>(R.id.videoImageView))
    }

    /**
     * DARK turns the title text, the title bar and the video title black, and CLEAR turns them
     * white; the choice is not stored in the style field.
     */
    fun setStyle(style : Style) {
        when (style) {
            Style.DARK ->{
                findViewById<TextView>(R.id.tituloTextView).setTextColor(Color.parseColor("#ff000000"))
                findViewById<View>(R.id.tituloView).setBackgroundColor(Color.parseColor("#ff000000"))
                findViewById<TextView>(R.id.tituloVideoTextView).setTextColor(Color.parseColor("#ff000000"))
            }
            Style.CLEAR -> {
                findViewById<TextView>(R.id.tituloTextView).setTextColor(Color.parseColor("#ffffffff"))
                findViewById<View>(R.id.tituloView).setBackgroundColor(Color.parseColor("#ffffffff"))
                findViewById<TextView>(R.id.tituloVideoTextView).setTextColor(Color.parseColor("#ffffffff"))
            }
        }
    }

    enum class Style{
        CLEAR, DARK
    }

}
