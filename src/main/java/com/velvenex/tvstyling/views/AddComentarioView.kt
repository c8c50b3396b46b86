/*
 * Builds a comment form from the add_comentario_view layout, with title labels, two text fields
 * and send and cancel buttons. Every field starts from a string resource and is pushed into the
 * child views by inicialice. The long constructor first runs the short one, then overrides fields
 * with any non-null arguments and runs inicialice again. When a button is pressed, its listener
 * reads both text fields and passes them to the matching callback. setStyle only recolours labels
 * and is not stored, so it can be called at any time after construction.
 */
package com.velvenex.tvstyling.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvenex.tvstyling.R

class AddComentarioView : ConstraintLayout {

    /**
     * Colour strings go through Color.parseColor in inicialice, so each must be a form it accepts,
     * such as "#RRGGBB" or "#AARRGGBB"; otherwise construction throws IllegalArgumentException.
     */
    private var colorEnviar: String = context.getString(R.string.color_enviar)
    private var colorCancelar: String = context.getString(R.string.color_cancelar)

    private var tituloHilo: String = context.getString(R.string.titulo_hilo)
    private var tituloComentario: String = context.getString(R.string.titulo_comentario)
    private var tituloGeneral: String = ""

    private var textEnviar: String = context.getString(R.string.default_enviar)
    private var textCancelar: String = context.getString(R.string.default_cancelar)

    private var colorCardView: String = context.getString(R.string.color_card)

    private var isShowTitle = true

    private var style = 0

    /**
     * Each callback receives the current tituloEditText and descripcionEditText contents, in that
     * order; null means the matching button does nothing when pressed.
     */
    private var completionEnviar: ((String,String) -> Unit)? = null
    private var completionCancelar: ((String,String) -> Unit)? = null

    /**
     * Used by layout inflation; it applies the resource defaults at once through inicialice, so
     * the view works with no further setup.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.add_comentario_view, this)
        val a =
            context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.AddComentarioView, 0, 0
            )

        try {


            inicialice()

        } finally {
            // Recycling in finally returns the attribute array even if inicialice throws, for
            // example on a bad colour string.
            a.recycle()
        }
    }

    /**
     * The primary constructor runs first and already calls inicialice with defaults; each non-null
     * argument then overrides its field, and inicialice runs a second time to show the overrides.
     * A null argument keeps the resource default, so a caller cannot clear a value through this
     * constructor.
     */
    constructor(context: Context, attributeSet: AttributeSet?,
                colorEnviar: String? = null,
                colorCancelar: String? = null,
                colorCardView: String? = null,
                titulo: String? = null,
                tituloHilo: String? = null,
                tituloComentario: String? = null,
                textEnviar: String? = null,
                textCancelar: String? = null,
                completionEnviar: ((String,String) -> Unit)? = null,
                completionCancelar: ((String,String) -> Unit)? = null
    ) : this(context, attributeSet) {

        if (colorCancelar != null){
            this.colorCancelar = colorCancelar
        }

        if (colorEnviar != null){
            this.colorEnviar = colorEnviar
        }

        if (titulo != null){
            this.tituloGeneral = titulo
        }

        if (tituloHilo != null){
            this.tituloHilo = tituloHilo
        }

        if (tituloComentario != null){
            this.tituloComentario = tituloComentario
        }

        if (textEnviar != null){
            this.textEnviar = textEnviar
        }

        if (textCancelar != null){
            this.textCancelar = textCancelar
        }

        if (colorCardView != null){
            this.colorCardView = colorCardView
        }

        if (completionEnviar != null){
            this.completionEnviar = completionEnviar
        }

        if (completionCancelar != null){
            this.completionCancelar = completionCancelar
        }

        inicialice()

    }

    /**
     * Copies every text and colour field into the inflated children and rewires both button
     * listeners; call it again after changing fields, since the views do not observe them.
     */
    fun inicialice(){
        findViewById<TextView>(R.id.enviarTextView).setText(textEnviar)
        findViewById<TextView>(R.id.cancelarTextView).setText(textCancelar)

        findViewById<CardView>(R.id.enviarCardView).setCardBackgroundColor(Color.parseColor(colorEnviar))
        findViewById<CardView>(R.id.cancelarCardView).setCardBackgroundColor(Color.parseColor(colorCancelar))
        findViewById<CardView>(R.id.generalCardView).setCardBackgroundColor(Color.parseColor(colorCardView))

        findViewById<TextView>(R.id.tituloTextView).setText(tituloGeneral)
        findViewById<TextView>(R.id.tituloHiloTextView).setText(tituloHilo)
        findViewById<TextView>(R.id.descripcionTextView).setText(tituloComentario)

        // The listener reads completionEnviar and both fields only when clicked, so a callback set
        // later through onClickEnviar still takes effect; typing "Hola" and "Texto" gives
        // invoke("Hola", "Texto").
        findViewById<CardView>(R.id.enviarCardView).setOnClickListener {
            completionEnviar?.invoke(
                findViewById<EditText>(R.id.tituloEditText).text.toString(),
                findViewById<EditText>(R.id.descripcionEditText).text.toString()
            )
        }

        findViewById<CardView>(R.id.cancelarCardView).setOnClickListener {
            completionCancelar?.invoke(
                findViewById<EditText>(R.id.tituloEditText).text.toString(),
                findViewById<EditText>(R.id.descripcionEditText).text.toString()
            )
        }

    }

    /**
     * Replaces the send callback without rewiring the view; passing null or no argument makes the
     * send button do nothing.
     */
    fun onClickEnviar(completionEnviar: ((String,String) -> Unit)? = null) {
        this.completionEnviar = completionEnviar
    }

    fun onClickCancelar(completionCancelar: ((String,String) -> Unit)? = null) {
        this.completionCancelar = completionCancelar
    }

    /**
     * DARK paints black and CLEAR paints white; the title and description change their text
     * colour, while tituloHiloTextView changes its background. inicialice does not touch these
     * colours, so a later call leaves them in place.
     */
    fun setStyle(style : Style) {
        when (style) {
            Style.DARK ->{
                findViewById<TextView>(R.id.tituloTextView).setTextColor(Color.parseColor("#ff000000"))
                findViewById<TextView>(R.id.tituloHiloTextView).setBackgroundColor(Color.parseColor("#ff000000"))
                findViewById<TextView>(R.id.descripcionTextView).setTextColor(Color.parseColor("#ff000000"))
            }
            Style.CLEAR -> {
                findViewById<TextView>(R.id.tituloTextView).setTextColor(Color.parseColor("#ffffffff"))
                findViewById<TextView>(R.id.tituloHiloTextView).setBackgroundColor(Color.parseColor("#ffffffff"))
                findViewById<TextView>(R.id.descripcionTextView).setTextColor(Color.parseColor("#ffffffff"))
            }
        }
    }

    enum class Style{
        CLEAR, DARK
    }
}
