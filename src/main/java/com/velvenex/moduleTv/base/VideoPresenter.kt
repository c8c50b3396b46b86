/*
 * Shows Video items as list cards. The CardView and its BaseCardView wrapper are given the same
 * size, a fifth of getWidhtScreen wide with a 231:129 shape. bind then fills in the description,
 * title and a thumbnail that Glide loads as a Bitmap. onSelected only switches 2 px content
 * padding on the inner CardView.
 */
package com.velvenex.moduleTv.base

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.BaseCardView
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.ViewTarget
import com.velvenex.R
import com.velvenex.entities.isquad.Video
import com.velvenex.helpers.ConstantsHelper

class VideoPresenter (var context: Context) : Presenter() {
    /**
     * attachToRoot is false because the Leanback row adds the view; the focus flags let the card
     * take D-pad focus.
     */
    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {

        val view =
            LayoutInflater.from(parent?.context).inflate(R.layout.presenter_video_list, parent, false)
        view.isFocusable = true
        view.isFocusableInTouchMode = true

        return CardVideoViewHolder(view)
    }


    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {

        // Both casts throw ClassCastException for a holder of another type or for an item that is
        // not a Video.
        val cardVideoViewHolder = viewHolder as CardVideoViewHolder

        // Example: getWidhtScreen 1920 gives 384 wide and 384*129/231 = 214 high after integer
        // truncation.
        val cardWidth= ConstantsHelper.getWidhtScreen(context) * 1 / 5
        val cardHeight= (cardWidth* 129/231)
        cardVideoViewHolder.videoCardView.layoutParams.width= cardWidth
        cardVideoViewHolder.videoCardView.layoutParams.height= cardHeight

        // The BaseCardView wrapper gets the same size as the CardView inside it.
        cardVideoViewHolder.videoBaseCardView.layoutParams.width= cardWidth
        cardVideoViewHolder.videoBaseCardView.layoutParams.height= cardHeight

        val video = item as Video
        cardVideoViewHolder.bind(video,context)

    }

    /**
     * Nothing is cleared here; bind resets the description text and the title visibility on each
     * call.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {

    }


    class CardVideoViewHolder(view: View) : Presenter.ViewHolder(view) {

        var videoBaseCardView = view.findViewById<BaseCardView>(R.id.videoBaseCardView)
        var videoCardView = view.findViewById<CardView>(R.id.videoCardView)
        /**
         * This field and the view that bind loads into share the id carruselImageView, so they are
         * the same view.
         */
        var videoImageView = view.findViewById<ImageView>(R.id.carruselImageView)



        fun bind(item : Video, context: Context) : ViewTarget<ImageView, Bitmap> {
            // A null entradilla shows no text, not the one from an earlier bind of this holder.
            if (item.entradillaVideo != null) {
                view.findViewById<TextView>(R.id.descriptionTextView).text = item.entradillaVideo
            } else view.findViewById<TextView>(R.id.descriptionTextView).text = null

            // The description panel height is a tenth of getHeightScreen, for example 1080 gives
            // 108, and it is set again on every bind.
            view.findViewById<ConstraintLayout>(R.id.descriptionConstraintLayout).layoutParams.height= ConstantsHelper.getHeightScreen(context) * 1 / 10

            //TODO: GUARDAR COMO VARIABLE LA VIEW EN VEZ DE REPETIRLA SIEMPRE
            if(item.tituloInvisible=="1") {
                // Only the string "1" hides the title and its background; other values, null
                // included, show both.
                view.findViewById<TextView>(R.id.carruselTextView).visibility = View.GONE
                view.findViewById<View>(R.id.backgroundView).visibility = View.GONE
            }else{
                view.findViewById<TextView>(R.id.carruselTextView).visibility = View.VISIBLE
                view.findViewById<View>(R.id.backgroundView).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.carruselTextView).text = item.tituloVideo
            }

            // asBitmap makes the target a ViewTarget of Bitmap, which is why this return type
            // differs from the other presenters; a failed load shows general_default.
            return Glide.with(context)
                .asBitmap()
                .load(item.urlGenerica)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.general_default)
                .into(view.findViewById<ImageView>(R.id.carruselImageView))
        }

        fun onSelected(isSelected: Boolean) {
            // 2 px content padding while selected and 0 otherwise; the card's size is not changed.
            if(isSelected) {
                videoCardView.setContentPadding(2,2,2,2)
            }else{
                videoCardView.setContentPadding(0,0,0,0)
            }

        }
    }
}
