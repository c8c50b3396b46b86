/*
 * Lays out Leanback grid cards for Video items. Each bind resizes the card to a quarter of the
 * getWidhtScreen value less 20 dp, with a 231:129 shape, then fills in the date, entradilla, title
 * and a Glide-loaded image. The holder keeps the bound Video so that infoVisibility can later show
 * or hide the description panel and the title backgrounds according to its tituloInvisible flag.
 * For that reason bind must run before infoVisibility.
 */
package com.velvenex.moduleTv.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.Presenter
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.ViewTarget
import com.velvenex.R
import com.velvenex.entities.isquad.Video
import com.velvenex.helpers.ConstantsHelper

/**
 * The given context is used for sizing and image loading, while the views are inflated from the
 * parent's context.
 */
class VideoGridPresenter (var context : Context) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {

        val view =
            LayoutInflater.from(parent?.context).inflate(R.layout.presenter_video_grid, parent, false)
        view.isFocusable = true
        view.isFocusableInTouchMode = true

        return CardVideoGridViewHolder(view)
    }


    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {

        // Both casts throw ClassCastException if the row passes a holder of another type or an
        // item that is not a Video.
        val cardVideoViewHolder = viewHolder as CardVideoGridViewHolder

        // Integer maths. Example: getWidhtScreen 1920 and dpToPx 40 give 480 - 40 = 440 wide, then
        // 440*129/231 = 245 high after truncation.
        val cardWidth= ConstantsHelper.getWidhtScreen(context) * 1 / 4 - ConstantsHelper.dpToPx(context,20)
        val cardHeight= (cardWidth* 129/231)
        // Only the inner videoGridConstraintLayout is resized; its layoutParams are edited in
        // place before bind runs.
        cardVideoViewHolder.videoGridConstraintLayout.layoutParams.width= cardWidth
        cardVideoViewHolder.videoGridConstraintLayout.layoutParams.height= cardHeight

        val video = item as Video
        cardVideoViewHolder.bind(video, context)

    }

    /**
     * Nothing is released here; bind sets every visibility it touches in both branches, so a
     * reused holder shows no state from an earlier item.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {

    }


    class CardVideoGridViewHolder(view: View) : Presenter.ViewHolder(view) {

        /**
         * These views are looked up once, when the holder is created; bind looks up the same ids
         * again on each call.
         */
        var videoGridCardView = view.findViewById<CardView>(R.id.videoGridCardView)
        var videoCardConstraintLayout = view.findViewById<ConstraintLayout>(R.id.videoGridCardConstraintLayout)
        var videoGridConstraintLayout = view.findViewById<ConstraintLayout>(R.id.videoGridConstraintLayout)
        var descriptionConstraintLayout = view.findViewById<ConstraintLayout>(R.id.descriptionGridConstraintLayout)

        var backgroundGridView = view.findViewById<View>(R.id.backgroundGridView)
        var backgroundSuperiorView = view.findViewById<View>(R.id.backgroundSuperiorView)


        /**
         * Last Video given to bind. While it is null, infoVisibility(false) leaves both background
         * views as they are.
         */
        var video: Video? =null

        fun bind(item: Video, context: Context) : ViewTarget<ImageView, Drawable> {
            this.video=item

            view.findViewById<TextView>(R.id.fechaGridTextView).text = item.fechaFormateada()
            // The entradilla shows only when it differs from the title; otherwise it is hidden, so
            // no text from an earlier bind stays.
            if(item.tituloVideo != item.entradillaVideo)
            {
                view.findViewById<TextView>(R.id.entradillaTextView).text =item.entradillaVideo
                view.findViewById<TextView>(R.id.entradillaTextView).visibility = View.VISIBLE
            }
            else view.findViewById<TextView>(R.id.entradillaTextView).visibility = View.GONE
            // Only the exact string "1" hides the title; any other value, including null, shows
            // the title text and both background views.
            if(item.tituloInvisible!="1")
            {
                view.findViewById<TextView>(R.id.videoGridTextView).visibility = View.VISIBLE
                view.findViewById<View>(R.id.backgroundGridView).visibility = View.VISIBLE
                view.findViewById<View>(R.id.backgroundSuperiorView).visibility = View.VISIBLE

                view.findViewById<TextView>(R.id.videoGridTextView).text = item.tituloVideo
            }else{
                view.findViewById<TextView>(R.id.videoGridTextView).visibility = View.GONE
                view.findViewById<View>(R.id.backgroundGridView).visibility = View.GONE
                view.findViewById<View>(R.id.backgroundSuperiorView).visibility = View.GONE
            }

            // A failed load shows general_default; RESOURCE caches the decoded image on disk.
            // onBindViewHolder ignores the returned target.
            return Glide.with(context)
                .load(item.urlGenerica)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.general_default)
                .into(view.findViewById<ImageView>(R.id.videoGridImageView))


        }

        fun infoVisibility(isVisible: Boolean) {

            if(isVisible) {
                // The 700 ms AutoTransition has to begin before the visibility changes below so
                // that it can capture the starting layout of videoCardConstraintLayout.
                val transition = AutoTransition()
                transition.duration =700
                TransitionManager.beginDelayedTransition(videoCardConstraintLayout, transition)
                backgroundGridView.visibility = View.VISIBLE
                backgroundSuperiorView.visibility = View.VISIBLE
                descriptionConstraintLayout.visibility = View.VISIBLE
                // 2 px content padding while the info is shown; the hide branch sets it back to 0.
                videoGridCardView.setContentPadding(2,2,2,2)
            }else{
                // Hiding happens at once, with no transition. The backgrounds become INVISIBLE
                // only for cards with a hidden title; cards that show a title keep them visible.
                descriptionConstraintLayout.visibility = View.GONE
                if(video?.tituloInvisible=="1") {
                    backgroundGridView.visibility = View.INVISIBLE
                    backgroundSuperiorView.visibility = View.INVISIBLE
                }
                videoGridCardView.setContentPadding(0,0,0,0)
            }
        }
    }
}
