package com.velvenex.tvstyling.views.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Contenedor que muestra u oculta su contenido. Empieza plegado.
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    private var expanded = false

    init {
        visibility = View.GONE
    }

    fun isExpanded(): Boolean {
        return expanded
    }

    /**
     * Muestra el contenido. Con animate aparece con un fundido corto.
     */
    fun expand(animate: Boolean) {
        expanded = true
        visibility = View.VISIBLE
        if (animate) {
            alpha = 0f
            animate().alpha(1f).setDuration(DURATION).start()
        } else {
            alpha = 1f
        }
    }

    /**
     * Oculta el contenido.
     */
    fun collapse(animate: Boolean) {
        expanded = false
        animate().cancel()
        alpha = 1f
        visibility = View.GONE
    }

    companion object {
        private const val DURATION = 200L
    }
}
