package com.velvenex.tooolsdialog

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.input.input
import com.flask.colorpicker.ColorPickerView

class DialogHelper {

    private var loadingDialog: MaterialDialog? = null // Dialogo de loading
    private var listaModalDialog: MaterialDialog? = null // Dialogo de modal
    var isIniciado = false
    /**
     * Default arguments are evaluated at each call, so icon defaults pick up the value set by
     * initDefaultValues before that call.
     */
    var imgDefault: Int? = null
    var colorDefault: Int? = null

    /**
     * Iniciar con los valores por defecto de Modal
     * @param imgDefault Icono por defecto de las alertas
     * @param colorDefault Color con el que se tiñe el icono de las alertas
     */
    fun initDefaultValues(@DrawableRes imgDefault: Int, @ColorRes colorDefault: Int) {
        this.imgDefault = imgDefault
        this.colorDefault = colorDefault
        // isIniciado is set only here, once the default icon and color have been stored.
        isIniciado = true
    }

    /**
     * Mostrar alerta de loading
     * @param activity Activity desde donde se llama esta función
     * @param title Texto o id del texto del título de la alerta
     * @param show Mostrar/Ocultar alerta
     */
    fun showLoadingAlert(activity: Activity, title: Any? = R.string.loading, show: Boolean) {

        // The dialog is built lazily and kept between calls for the same Activity. A call from
        // another Activity closes the kept one and builds a new dialog for the caller.
        if (loadingDialog?.windowContext != activity) {
            loadingDialog?.dismiss()
            loadingDialog = MaterialDialog(activity)
        }

        if (show) {
            // Dismissing first lets a repeated show call apply the new title to the dialog that is
            // already open and show it again.
            loadingDialog?.dismiss()
            loadingDialog?.apply {
                cancelable(false)
                cancelOnTouchOutside(false)
                // The title builder call returns the dialog, so this chain is null only when title
                // is not a String. An Int is then used as a string resource, and any other value,
                // including null, leaves the dialog without a title.
                if ((title as? String)?.let { this.title(text = it) } == null) {
                    if (title is Int) this.title(res = title)
                }
                // getCustomView throws IllegalStateException until a custom view is set. The
                // loading layout is therefore attached only the first time this reused dialog is
                // shown.
                try {
                    this.getCustomView()
                } catch (ex: IllegalStateException) {
                    customView(R.layout.dialog_loading)
                }
                show()
            }
        } else {
            loadingDialog?.dismiss()
            // Clearing the reference makes the next show build a fresh dialog with the caller's
            // Activity.
            loadingDialog = null
        }
    }

    /**
     * Mostrar un alerta
     * @param activity Activity desde donde se muestra la alerta
     * @param title Título o id del título
     * @param text Texto a mostrar
     * @param icon Imagen para el dialogo (usar R.drawable para cargar las imágenes)
     * @param completion Función que se ejecuta al presionar el botón OK
     */
    fun showOKAlert(activity: Activity,
                    title: Any? = null,
                    text: Any,
                    @DrawableRes icon: Int? = imgDefault,
                    completion: (() -> Unit)? = null) {

        // An OK alert is a three-button alert with only the positive button set.
        showThreeButtonsAlert(activity, title, text, icon, R.string.ok, completion, null, null, null, null)
    }

    /**
     * Mostrar Dialogo con dos botones
     * @param activity Activity desde donde se muestra la alerta
     * @param title Título o id del título
     * @param text Texto a mostrar
     * @param icon Imagen para el dialogo (usar R.drawable para cargar las imágenes)
     * @param button1 Texto del primer botón
     * @param completion1 Función que se ejecuta al presionar el primer botón
     * @param button2 Texto del segundo botón
     * @param completion2 Función que se ejecuta al presionar el segundo botón
     */
    fun showTwoButtonsAlert(activity: Activity,
                            title: Any? = null,
                            text: Any,
                            @DrawableRes icon: Int? = imgDefault,
                            button1: Any,
                            completion1: (() -> Unit)? = null,
                            button2: Any?,
                            completion2: (() -> Unit)? = null) {

        showThreeButtonsAlert(activity, title, text, icon, button1, completion1, button2, completion2, null, null)
    }

    /**
     * Mostrar Dialogo con tres botones
     * @param activity Activity desde donde se muestra la alerta
     * @param title Título o id del título
     * @param text Texto a mostrar
     * @param icon Imagen para el dialogo (usar R.drawable para cargar las imágenes)
     * @param button1 Texto del primer botón
     * @param completion1 Función que se ejecuta al presionar el primer botón
     * @param button2 Texto del segundo botón
     * @param completion2 Función que se ejecuta al presionar el segundo botón
     * @param button3 Texto del tercer botón
     * @param completion3 Función que se ejecuta al presionar el tercer botón
     */
    fun showThreeButtonsAlert(activity: Activity,
                              title: Any? = null,
                              text: Any,
                              @DrawableRes icon: Int? = imgDefault,
                              button1: Any,
                              completion1: (() -> Unit)? = null,
                              button2: Any?,
                              completion2: (() -> Unit)? = null,
                              button3: Any?,
                              completion3: (() -> Unit)? = null) {

        val dialog = MaterialDialog(activity).apply {
            cancelable(false)
            cancelOnTouchOutside(false)
            if ((title as? String)?.let { this.title(text = it) } == null) {
                if (title is Int) this.title(res = title)
            }
            if ((text as? String)?.let { message(text = it) } == null) {
                if (text is Int) message(res = text)
            }

            // The icon is added only when colorDefault is also set, for example by
            // initDefaultValues. It is tinted with that color.
            icon?.let {
                colorDefault?.let { color ->
                    val draw = AppCompatResources.getDrawable(activity, it)
                    if (null != draw) {
                        // mutate() gives this drawable its own state, so the tint does not reach
                        // other users of the same resource.
                        val wrapped = draw.mutate()
                        // SRC_IN keeps the icon's alpha shape and replaces its pixels with the
                        // tint color.
                        wrapped.setColorFilter(ContextCompat.getColor(this.context, color), PorterDuff.Mode.SRC_IN)
                        if (this.icon(drawable = wrapped) == null) {
                            this.icon(res = it)
                        } else Unit
                    } else {
                        this.icon(res = it)
                    }
                }
            }

            // A String is used as the label and an Int as a string resource. Any other type leaves
            // the button out.
            if ((button1 as? String)?.let { positiveButton(text = it) } == null) {
                button1?.let {
                    if (it is Int) positiveButton(res = it)
                }
            }

            if ((button2 as? String)?.let { negativeButton(text = it) } == null) {
                button2?.let {
                    if (it is Int) negativeButton(res = it)
                }
            }
            if ((button3 as? String)?.let { neutralButton(text = it) } == null) {
                button3?.let {
                    if (it is Int) neutralButton(res = it)
                }
            }

            // Callbacks are attached in a separate call after the labels are set. A null
            // completion leaves that button without a callback.
            if (null != completion1)
                positiveButton { completion1.invoke() }
            if (null != completion2)
                negativeButton { completion2.invoke() }
            if (null != completion3)
                neutralButton { completion3.invoke() }
        }
        dialog.show()
    }

    /**
     * Cuadro de dialogo con un RecyclerView para mostrar una lista de Adapter
     * @param activity Activity desde donde se muestra el dialogo
     * @param title Título o id del título
     * @param icon Imagen para el dialogo (usar R.drawable para cargar las imágenes)
     * @param button Texto del botón de cancelar
     * @param completion Función que se ejecuta al presionar el botón neutral
     * @param adapter El RecyclerView.Adapter con la información
     */
    fun showListModal(activity: Activity,
                      title: Any? = null,
                      @DrawableRes icon: Int? = imgDefault,
                      button: Any,
                      completion: (() -> Unit)? = null,
                      adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    ) {
        MaterialDialog(activity).apply {
            // Back closes the list modal, but a touch outside it does not.
            cancelable(true)
            cancelOnTouchOutside(false)
            if ((title as? String)?.let { this.title(text = it) } == null) {
                if (title is Int) this.title(res = title)
            }
            icon?.let {
                this.icon(res = it)
            }

            if ((button as? String)?.let { neutralButton(text = it) } == null) {
                button?.let {
                    if (it is Int) neutralButton(res = it)
                }
            }

            if (null != completion)
                neutralButton { completion.invoke() }

            customView(R.layout.dialog_list, scrollable = true)
        }.apply {
            // The custom view exists at this point because customView was called in the first
            // apply block.
            getCustomView().apply {
                val lim = LinearLayoutManager(activity)
                lim.orientation = RecyclerView.VERTICAL
                findViewById<RecyclerView>(R.id.recyclerList).layoutManager = lim
                // The adapter's content changes do not resize the RecyclerView itself.
                findViewById<RecyclerView>(R.id.recyclerList).setHasFixedSize(true)
                (findViewById<RecyclerView>(R.id.recyclerList).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                findViewById<RecyclerView>(R.id.recyclerList).adapter = adapter
            }
            show()
            // Only the most recently shown list modal is kept.
            listaModalDialog = this
        }
    }

    /**
     * Cuadro de dialogo con un EditText dentro
     * @param activity Activity desde donde se muestra el dialogo
     * @param title Título o id del título
     * @param text Texto o id del mensaje
     * @param icon Imagen para el dialogo (usar R.drawable para cargar las imágenes)
     * @param button1 Texto del botón de aceptar
     * @param completion Listener que recibe el texto introducido
     * @param button2 Texto del botón de cancelar
     * @param hint Texto o id del hint del EditText
     * @param initialValue Texto inicial del EditText
     */
    fun showEditTextAlert(activity: Activity,
                          title: Any,
                          text: Any,
                          @DrawableRes icon: Int?,
                          button1: Any = R.string.next,
                          completion: EditTextDialogListener,
                          button2: Any = R.string.cancel,
                          hint: Any,
                          initialValue: String? = null
    ) {
        MaterialDialog(activity).apply {
            cancelable(false)
            cancelOnTouchOutside(false)

            if ((title as? String)?.let { this.title(text = it) } == null) {
                if (title is Int) this.title(res = title)
            }
            if ((text as? String)?.let { message(text = it) } == null) {
                if (text is Int) message(res = text)
            }

            icon?.let {
                this.icon(res = it)
            }

            if ((button1 as? String)?.let { positiveButton(text = it) } == null) {
                button1?.let {
                    if (it is Int) positiveButton(res = it)
                }
            }

            if ((button2 as? String)?.let { negativeButton(text = it) } == null) {
                button2?.let {
                    if (it is Int) negativeButton(res = it)
                }
            }

            // With waitForPositiveButton the listener gets the text only when the positive button
            // is pressed. A null initialValue prefills an empty field.
            if ((hint as? String)?.let {
                input(hint = it, prefill = initialValue ?: "", waitForPositiveButton = true) { _, text ->
                    completion.editTextDialogDismissed(text.toString())
                }
            } == null) {
                // An Int hint is a string resource. Any other non-String hint shows the field with
                // no hint.
                if (hint is Int)
                    input(hintRes = hint, prefill = initialValue ?: "", waitForPositiveButton = true) { _, text ->
                        completion.editTextDialogDismissed(text.toString())
                    }
                else
                    input(prefill = initialValue ?: "", waitForPositiveButton = true) { _, text ->
                        completion.editTextDialogDismissed(text.toString())
                    }
            }
        }.show()
    }

    /**
     * Mostrar un cuadro de dialogo con una paleta de colores
     * @param activity
     * @param title Titulo de la ventana
     * @param icon Icono de la ventana
     * @param button1 Texto del primer botón
     * @param completion Función que se ejecuta al seleccionar el color (Retorna el código hexadecimal del color seleccionado). Integrar con colorPickerDismissed
     * @param button2 Texto del segundo botón
     * @param colorInicial Color codificado en hexadecimal (sin '#') de la selección
     */
    fun showColorPikerDialog(activity: Activity,
                             title: Any,
                             @DrawableRes icon: Int?,
                             button1: Any = R.string.next,
                             completion: ColorPickerListener,
                             button2: Any = R.string.cancel,
                             colorInicial: String? = null
    ) {
        val dialog = MaterialDialog(activity).apply {
            cancelable(false)
            cancelOnTouchOutside(false)

            if ((title as? String)?.let { this.title(text = it) } == null) {
                if (title is Int) this.title(res = title)
            }

            icon?.let {
                this.icon(res = it)
            }

            // The custom view must be set here, because getCustomView is read once the dialog is
            // built.
            customView(R.layout.modal_sel_color)

            if ((button1 as? String)?.let { positiveButton(text = it) } == null) {
                button1?.let {
                    if (it is Int) positiveButton(res = it)
                }
            }

            if ((button2 as? String)?.let { negativeButton(text = it) } == null) {
                button2?.let {
                    if (it is Int) negativeButton(res = it)
                }
            }

        }

        dialog.getCustomView().apply {
            val colorPickerView = findViewById<ColorPickerView>(R.id.colorPicker)
            val txtColorSelBack = findViewById<TextView>(R.id.txtColorSelBack)

            colorInicial?.let {
                // colorInicial is hex without '#', in RRGGBB or AARRGGBB form, because parseColor
                // accepts only those. For example, "FF0000" gives opaque red. Any other form makes
                // parseColor throw IllegalArgumentException.
                txtColorSelBack.setBackgroundColor(Color.parseColor("#$it"))
            }

            // toHexString of an ARGB int includes the alpha. Opaque red 0xFFFF0000 becomes
            // "ffff0000", which parseColor reads as AARRGGBB.
            colorPickerView.addOnColorSelectedListener { selectedColor ->
                txtColorSelBack.setBackgroundColor(Color.parseColor("#" + Integer.toHexString(selectedColor)))
            }

            colorPickerView.addOnColorChangedListener { selectedColor ->
                txtColorSelBack.setBackgroundColor(Color.parseColor("#" + Integer.toHexString(selectedColor)))
            }
        }

        // The positive click listener is registered here, after the label was set inside the
        // builder.
        dialog.positiveButton {
            dialog.getCustomView().apply {
                val txtColorSelBack = findViewById<TextView>(R.id.txtColorSelBack)
                // The chosen color is read back from the preview's background. The preview is
                // therefore the only source of the result.
                val colorDrawable = (txtColorSelBack.background as ColorDrawable)
                // The result has no '#' and carries alpha. Opaque blue gives "ff0000ff", which can
                // be passed back as colorInicial.
                completion.colorPickerDismissed(Integer.toHexString(colorDrawable.color))
            }
        }

        dialog.show()
    }

    companion object {
        /**
         * One instance is created when the companion loads. Every getInstance caller shares its
         * defaults and its loading dialog.
         */
        private var mInstance: DialogHelper = DialogHelper()

        @Synchronized
        fun getInstance(): DialogHelper {
            return mInstance
        }
    }
}
