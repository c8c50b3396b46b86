/*
 * Draws the full-width cards of the home screen's top slider. Under each card it shows a strip of
 * up to six thumbnails, taken from the first six videos of the list given to the constructor.
 * onCreateViewHolder inflates a focusable card, and onBindViewHolder stretches it to the screen
 * width and hands the item, context and shared list to CarruselViewHolder.bind. bind fills the
 * texts and the banner, loads thumbnails through loadImagen, hides unused slots with
 * ocultarImagenes and finally marks the bound video's slot with seleccionarImagen. That order
 * matters, because loadImagen makes views visible that the later two steps hide again.
 */
package com.velvenex.moduleTv.principal

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.Presenter

import com.bumptech.glide.Glide
import com.velvenex.R
import com.velvenex.entities.isquad.Video
import com.velvenex.helpers.ConstantsHelper

/**
 * The same listVideos goes to every card, so all cards show the same thumbnail strip and differ
 * only in which slot is marked; context is used for the Glide loads and for the screen width.
 */
class CarruselPresenter(var context : Context,var listVideos : List<Video>) : Presenter() {


    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val vistaCarruselPresenter =
            LayoutInflater.from(parent?.context)
                .inflate(
                    R.layout.presenter_carrusel,
                    parent,
                    false
                )

        // Both flags are set so the card can take focus from key navigation as well as in touch
        // mode.
        vistaCarruselPresenter.isFocusable = true
        vistaCarruselPresenter.isFocusableInTouchMode = true

        return CarruselViewHolder(vistaCarruselPresenter)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val holder = viewHolder as CarruselViewHolder

        // Sets the card to the width from ConstantsHelper.getWidhtScreen on every bind, so each
        // slider card spans that width.
        holder.carruselConstraintLayout.layoutParams.width = ConstantsHelper.getWidhtScreen(context)

        viewHolder.bind(item as Video,context,listVideos)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        //nothing
    }

    /**
     * Holds the views of one card: each of slots 1 to 6 has a plain thumbnail
     * (carruselNImageView), a grayscale copy (carruselNBienImageView) and a marker view
     * (carruselNView). The image views are nullable findViewById results, but loadImagen
     * dereferences them with !!, so the layout must define every slot that gets loaded.
     */
    class CarruselViewHolder(view: View) : Presenter.ViewHolder(view) {

        var carrusel6ImageView: ImageView? = view.findViewById(R.id.carrusel6ImageView)
        var carrusel5ImageView: ImageView? = view.findViewById(R.id.carrusel5ImageView)
        var carrusel4ImageView: ImageView? = view.findViewById(R.id.carrusel4ImageView)
        var carrusel3ImageView: ImageView? = view.findViewById(R.id.carrusel3ImageView)
        var carrusel2ImageView: ImageView? = view.findViewById(R.id.carrusel2ImageView)
        var carrusel1ImageView: ImageView? = view.findViewById(R.id.carrusel1ImageView)
        var carrusel6BienImageView: ImageView? = view.findViewById(R.id.carrusel6BienImageView)
        var carrusel5BienImageView: ImageView? = view.findViewById(R.id.carrusel5BienImageView)
        var carrusel4BienImageView: ImageView? = view.findViewById(R.id.carrusel4BienImageView)
        var carrusel3BienImageView: ImageView? =
            view.findViewById(R.id.carrusel3BienImageView)
        var carrusel2BienImageView: ImageView? = view.findViewById(R.id.carrusel2BienImageView)
        var carrusel1BienImageView: ImageView? = view.findViewById(R.id.carrusel1BienImageView)
        var carruselConstraintLayout: ConstraintLayout =
            view.findViewById(R.id.carruselConstraintLayout)
        var carrusel1View: View = view.findViewById(R.id.carrusel1View)
        var carrusel2View: View = view.findViewById(R.id.carrusel2View)
        var carrusel3View: View = view.findViewById(R.id.carrusel3View)
        var carrusel4View: View = view.findViewById(R.id.carrusel4View)
        var carrusel5View: View = view.findViewById(R.id.carrusel5View)
        var carrusel6View: View = view.findViewById(R.id.carrusel6View)

        var contextClass : Context? = null

                /**
                 * Thumbnails always come from listVideos[0..5], not from the item's neighbours,
                 * and the item is located in that list by indexOf. Example: with 4 videos and the
                 * item at index 2, slots 0 to 3 get images, slots 4 and 5 are hidden and slot 2 is
                 * marked.
                 */
                fun bind(item: Video,context: Context,listVideos : List<Video>) {
                    contextClass = context

                    //Escribir valores de texto
                    view.findViewById<TextView>(R.id.tituloTextView).text = item.tituloVideo
                    view.findViewById<TextView>(R.id.fechaTextView).text = item.fechaFormateada()
                    view.findViewById<TextView>(R.id.descripcionEditText).text = item.entradillaVideo

                    //Insertar imagen del carrusel
                    Glide
                        .with(context)
                        .load(item.urlSlider)
                        .error(R.drawable.slider_default)
                        .centerCrop()
                        .into(view.findViewById(R.id.sliderImageView))

                    //Cargar las miniaturas de los seis primeros videos
                    var i = 0
                    // contador counts loaded slots and is passed as the slot number, so it equals
                    // i whenever it is used and ends at min(6, listVideos.size): 10 videos give 6,
                    // 3 videos give 3, an empty list gives 0 and every slot is then hidden.
                    var contador = 0
                    while (i < 6){
                        if (i < listVideos.size) {
                            loadImagen(contador++,listVideos[i].urlThumbnail,context)
                        }
                        i++
                    }
                    //Ocultar imagenes vacias
                    ocultarImagenes(contador)

                    //Dibujar el video seleccionado
                    seleccionarImagen(listVideos.indexOf(item),context)
                }

                /**
                 * Loads the same url into both the plain and the grayscale image of one slot (0 to
                 * 5) and makes both visible. This also brings back a grayscale copy that an
                 * earlier bind of a recycled holder had hidden. A null context skips everything. A
                 * position outside 0 to 5 loads nothing but still reapplies the filter. Glide
                 * shows thumbnail_default when a load fails.
                 */
                fun loadImagen(posicion: Int, url: String?, context: Context?) {
                    if (context != null) {
                        when(posicion){
                            0 -> {
                                carrusel1BienImageView?.visibility = View.VISIBLE
                                carrusel1ImageView?.visibility = View.VISIBLE

                                Glide
                                    .with(context)
                                    .load(url)
                                    .error(R.drawable.thumbnail_default)
                                    .centerCrop()
                                    .into(carrusel1ImageView!!)

                                Glide
                                    .with(context)
                                    .load(url)
                                    .error(R.drawable.thumbnail_default)
                                    .centerCrop()
                                    .into(carrusel1BienImageView!!)

                            }
                            1 -> {
                                carrusel2BienImageView?.visibility = View.VISIBLE
                                carrusel2ImageView?.visibility = View.VISIBLE

                                Glide
                                    .with(context)
                                    .load(url)
                                    .error(R.drawable.thumbnail_default)
                                    .centerCrop()
                                    .into(carrusel2ImageView!!)

                                Glide
                                    .with(context)
                                    .load(url)
                                    .error(R.drawable.thumbnail_default)
                                    .centerCrop()
                                    .into(carrusel2BienImageView!!)
                        }
                            2 -> {

                                carrusel3BienImageView?.visibility = View.VISIBLE
                                carrusel3ImageView?.visibility = View.VISIBLE

                                Glide
                                    .with(context)
                                    .load(url)
                                    .error(R.drawable.thumbnail_default)
                                    .centerCrop()
                                    .into(carrusel3ImageView!!)

                                Glide
                                    .with(context)
                                    .load(url)
                                    .error(R.drawable.thumbnail_default)
                                    .centerCrop()
                                    .into(carrusel3BienImageView!!)
                            }
                            3 -> {
                                carrusel4BienImageView?.visibility = View.VISIBLE
                                carrusel4ImageView?.visibility = View.VISIBLE

                                Glide
                                    .with(context)
                                    .load(url)
                                    .error(R.drawable.thumbnail_default)
                                    .centerCrop()
                                    .into(carrusel4ImageView!!)

                                Glide
                                    .with(context)
                                    .load(url)
                                    .error(R.drawable.thumbnail_default)
                                    .centerCrop()
                                    .into(carrusel4BienImageView!!)
                            }
                            4 -> {
                                carrusel5BienImageView?.visibility = View.VISIBLE
                                carrusel5ImageView?.visibility = View.VISIBLE

                                Glide
                                    .with(context)
                                    .load(url)
                                    .error(R.drawable.thumbnail_default)
                                    .centerCrop()
                                    .into(carrusel5ImageView!!)

                                Glide
                                    .with(context)
                                    .load(url)
                                    .error(R.drawable.thumbnail_default)
                                    .centerCrop()
                                    .into(carrusel5BienImageView!!)
                            }
                            5 -> {
                                carrusel6BienImageView?.visibility = View.VISIBLE
                                carrusel6ImageView?.visibility = View.VISIBLE

                                Glide
                                    .with(context)
                                    .load(url)
                                    .error(R.drawable.thumbnail_default)
                                    .centerCrop()
                                    .into(carrusel6ImageView!!)

                                Glide
                                    .with(context)
                                    .load(url)
                                    .error(R.drawable.thumbnail_default)
                                    .centerCrop()
                                    .into(carrusel6BienImageView!!)
                            }
                        }

                        // Saturation 0 turns the matrix into a grayscale conversion. The filter is
                        // reapplied to all six grayscale copies on every call, including slots not
                        // loaded yet, so whatever image a copy holds is drawn desaturated.
                        val matriz = ColorMatrix()

                        matriz.setSaturation(0f)

                        val filtro = ColorMatrixColorFilter(matriz)

                        carrusel1BienImageView?.colorFilter = filtro
                        carrusel2BienImageView?.colorFilter = filtro
                        carrusel3BienImageView?.colorFilter = filtro
                        carrusel4BienImageView?.colorFilter = filtro
                        carrusel5BienImageView?.colorFilter = filtro
                        carrusel6BienImageView?.colorFilter = filtro
                    }
                }

        /**
         * Hides the plain thumbnails from index position up to index 5. position must be between 0
         * and 6, because the loop ends only on reaching exactly 6. Example: 3 hides indices 3, 4
         * and 5, while 6 hides nothing. Grayscale copies and markers are left as they are.
         */
        fun ocultarImagenes(position: Int) {
            var posicion = position
            while (posicion != 6) {
                when (posicion) {
                    0 -> carrusel1ImageView?.visibility = View.GONE
                    1 -> carrusel2ImageView?.visibility = View.GONE
                    2 -> carrusel3ImageView?.visibility = View.GONE
                    3 -> carrusel4ImageView?.visibility = View.GONE
                    4 -> carrusel5ImageView?.visibility = View.GONE
                    5 -> carrusel6ImageView?.visibility = View.GONE
                }
                posicion++
            }
        }

        /**
         * Clears all six markers first so at most one is visible, then shows the marker for
         * position and hides that slot's grayscale copy so its plain image remains. position comes
         * from indexOf, so -1 (item not in the list) or 6 and above (item past the strip) match no
         * branch and no slot is marked. A null context does nothing and leaves the earlier markers
         * in place.
         */
        fun seleccionarImagen(position: Int, context: Context?) {
            if (context != null) {
                carrusel1View.visibility = View.GONE
                carrusel2View.visibility = View.GONE
                carrusel3View.visibility = View.GONE
                carrusel4View.visibility = View.GONE
                carrusel5View.visibility = View.GONE
                carrusel6View.visibility = View.GONE
                when(position){
                    0 -> {

                        carrusel1View.visibility = View.VISIBLE

                        carrusel1BienImageView?.visibility = View.GONE

                    }
                    1 -> {

                        carrusel2View.visibility = View.VISIBLE

                        carrusel2BienImageView?.visibility = View.GONE
                    }
                    2 -> {

                        carrusel3View.visibility = View.VISIBLE

                        carrusel3BienImageView?.visibility = View.GONE
                    }
                    3 -> {
                        carrusel4View.visibility = View.VISIBLE

                        carrusel4BienImageView?.visibility = View.GONE
                    }
                    4 -> {
                        carrusel5View.visibility = View.VISIBLE

                        carrusel5BienImageView?.visibility = View.GONE
                    }
                    5 -> {
                        carrusel6View.visibility = View.VISIBLE

                        carrusel6BienImageView?.visibility = View.GONE
                    }
                    }
                }
            }

    }
}
