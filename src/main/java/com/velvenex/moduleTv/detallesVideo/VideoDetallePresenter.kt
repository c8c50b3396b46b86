/*
 * Leanback presenter that renders one Video as a large detail panel, with an image, title,
 * summary, date, a watch or premium button and a QR code of the video id. onCreateViewHolder
 * inflates the layout and makes it focusable. onBindViewHolder sizes the panel from the screen
 * dimensions and then hands the item to the holder's bind. The isPremium flag, fixed at
 * construction, chooses the button's text, colour and pair of focus backgrounds for every item
 * this presenter binds.
 */
package com.velvenex.moduleTv.detallesVideo

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.velvenex.R
import com.velvenex.entities.isquad.Video
import com.velvenex.helpers.ConstantsHelper

class VideoDetallePresenter(var context: Context, var isPremium: Boolean): Presenter() {

    /***
     * Presenter.ViewHolder que mantiene en caché las vistas que representan los datos del vídeo.
     */
    class CardVideoDetalleViewHolder(view: View) : Presenter.ViewHolder(view) {
        /**
         * These three views are looked up once per holder, while the other views are found again
         * by id on every bind.
         */
        var detalleVideoConstraintLayout = view.findViewById<ConstraintLayout>(R.id.detalleVideoConstraintLayout)
        var verVideoConstraintLayout = view.findViewById<ConstraintLayout>(R.id.verVideoConstraintLayout)
        var qrDetallesImageView = view.findViewById<ImageView>(R.id.qrDetallesImageView)

        fun bind(item: Video, context: Context, isPremium: Boolean) {

            // A failed load shows slider_default instead, and centerCrop fills the ImageView while
            // keeping the image's aspect ratio.
            Glide.with(context)
                .load(item.urlGenerica)
                .error(R.drawable.slider_default)
                .centerCrop()
                .into(view.findViewById<ImageView>(R.id.detallesImageView))

            view.findViewById<TextView>(R.id.tituloDetalleTextView).text = item.tituloVideo
            view.findViewById<TextView>(R.id.descripcionDetalleTextView).text = item.entradillaVideo
            view.findViewById<TextView>(R.id.fechaTextView).text = item.fechaFormateada()
            // Each branch sets visibility, text, colour and focus listener in full, so a recycled
            // holder keeps none of the styling from its previous item.
            if (isPremium) {
                view.findViewById<ImageView>(R.id.playImageView).visibility = View.GONE
                view.findViewById<TextView>(R.id.reproducirTextView).text = context.resources.getText(R.string.premium)
                view.findViewById<TextView>(R.id.reproducirTextView).setTextColor(context.resources.getColor(R.color.primary_color, null))
                // The listener swaps the background on each focus change, using the focused
                // drawable while the button holds focus and the plain one otherwise.
                view.findViewById<ConstraintLayout>(R.id.verVideoConstraintLayout).setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        v.background = view.resources.getDrawable(R.drawable.btn_premium_focus)
                    } else {
                        v.background = view.resources.getDrawable(R.drawable.btn_premium)
                    }
                }
            } else {
                view.findViewById<ImageView>(R.id.playImageView).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.reproducirTextView).text = context.resources.getText(R.string.ver_video)
                view.findViewById<TextView>(R.id.reproducirTextView).setTextColor(context.resources.getColor(R.color.color_unselected, null))
                view.findViewById<ConstraintLayout>(R.id.verVideoConstraintLayout).setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        v.background = view.resources.getDrawable(R.drawable.btn_ver_video_focus)
                    } else {
                        v.background = view.resources.getDrawable(R.drawable.btn_ver_video)
                    }
                }
            }

            // The payload is the literal prefix followed by the id, so an id of 42 encodes the
            // text "idVideo=42".
            generateQrCode("idVideo=${item.idVideo}")
        }

        /**
         * Encodes the text as a 100 by 100 ZXing QR matrix and renders it into
         * qrDetallesImageView. On WriterException the trace is printed and the ImageView keeps
         * whatever bitmap it already had.
         */
        fun generateQrCode(qrContent: String) {
            val barcodeEncoder = MultiFormatWriter()
            try {
                val bitMatrix: BitMatrix = barcodeEncoder.encode(qrContent,
                    BarcodeFormat.QR_CODE, 100, 100)
                val bitmap: Bitmap = BarcodeEncoder().createBitmap(bitMatrix)
                qrDetallesImageView.setImageBitmap(bitmap)

            } catch (e: WriterException) {
                e.printStackTrace()
            }
        }
    }

    /***
     * Crea el ViewHolder inflando la vista de detalle del vídeo y haciéndola enfocable.
     */


    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val view = inflater.inflate(R.layout.presenter_video_detalle, parent, false)
        // The card is focusable in both touch and non-touch mode, so D-pad navigation can land on
        // it.
        view.isFocusable = true
        view.isFocusableInTouchMode = true

        return CardVideoDetalleViewHolder(view)
    }

    /*** Este método se denomina cuando necesita enlazar datos a un ViewHolder. */
    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val cardViewHolder = viewHolder as CardVideoDetalleViewHolder

        cardViewHolder.detalleVideoConstraintLayout.layoutParams.width = ConstantsHelper.getWidhtScreen(context)
        // The height is integer-divided before multiplying, so a 1080-pixel screen gives 1080 / 5
        // = 216, then 216 * 3 = 648.
        cardViewHolder.detalleVideoConstraintLayout.layoutParams.height = (ConstantsHelper.getHeightScreen(context) / 5) * 3
        // The cast throws ClassCastException if the adapter supplies anything other than a Video.
        cardViewHolder.bind(item as Video, context, isPremium)
    }

    /*** Este método se invoca cuando se va a reciclar una vista desde el RecyclerView.*/
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
    }
}
