/*
 * Provides a platform Toolbar that inflates toolbar_view and fills its left, centre, right and
 * live (directo) image slots from XML resource ids, loading each one through Glide and hiding
 * slots that have no image. Public setters can later swap images, resize slots or the toolbar,
 * change the visibility of the live indicator and attach click listeners. setImageDirecto also
 * starts a pulsing scale animation on the live card that never ends. The setters rely on init
 * having inflated the layout, because they use the same synthetic child views.
 */
package com.velvenex.tvstyling.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Toolbar

import com.bumptech.glide.Glide
import com.velvenex.tvstyling.R
import kotlinx.android.synthetic.main.toolbar_view.view.*

class TvToolbar(context: Context, attrs: AttributeSet):Toolbar(context,attrs) {
    private var isShowLeftButton:Boolean = false
    private var isShowRightButton:Boolean = false
    // Becomes true only when showDirectoImage is set in the XML. The live image is loaded only
    // when this flag is true and an imageDirecto resource is also given.
    private var isShowDirectoButton:Boolean = false

    init {
        val viewToolbar: View = inflate(context,R.layout.toolbar_view,this)

        val styledAttributes: TypedArray =  context.theme.obtainStyledAttributes(attrs,R.styleable.TvToolbar,0,0)

        try {

            this.isShowLeftButton = styledAttributes.getBoolean(R.styleable.TvToolbar_showLeftImage,true)
            this.isShowRightButton = styledAttributes.getBoolean(R.styleable.TvToolbar_showRightImage,true)
            this.isShowDirectoButton = styledAttributes.getBoolean(R.styleable.TvToolbar_showDirectoImage,false)

            // Asignar Imagen a Izquierda si se indica
            val resourceLeft = styledAttributes.getResourceId(R.styleable.TvToolbar_imageleft,0)
            // The flag is overwritten with whether imageleft names a resource, so the left image
            // shows only when a resource id was given. Empty slots are set to INVISIBLE, which
            // keeps their space so the other images do not shift.
            this.isShowLeftButton = resourceLeft != 0
            if (this.isShowLeftButton) Glide.with(context).load(resourceLeft).into(viewToolbar.leftImageView)
            else viewToolbar.leftImageView.visibility = View.INVISIBLE

            // Asignar Imagen al centro si se indica
            val resourceCenter = styledAttributes.getResourceId( R.styleable.TvToolbar_imageCenter,0)
            // When no imageCenter resource is given, the centre view keeps the visibility set in
            // the layout.
            if(resourceCenter != 0) Glide.with(context).load(resourceCenter).into(viewToolbar.centerImagenView)

            // Se agrega imagen de Derecha
            val resourceRight = styledAttributes.getResourceId(R.styleable.TvToolbar_imageRight,0)
            this.isShowRightButton = resourceRight != 0
            if (this.isShowRightButton) Glide.with(context).load(resourceRight).into(viewToolbar.rightImageView)
            else viewToolbar.rightImageView.visibility = View.INVISIBLE

            // Se agrega imagen de Directo
            val resourceDirecto = styledAttributes.getResourceId(R.styleable.TvToolbar_imageDirecto,0)
            if (this.isShowDirectoButton && resourceDirecto != 0)
                Glide.with(context).load(resourceDirecto).into(viewToolbar.directoImageView)
            else viewToolbar.directoImageView.visibility = View.INVISIBLE

            // Asignar Altura
            val height:Float = styledAttributes.getDimension(R.styleable.TvToolbar_height,0f)
            // getDimension returns pixels, converted from dp or sp as declared. toInt drops the
            // fraction, so 56.7 becomes 56, and a value of 0 leaves the layout's own minimum
            // height unchanged.
            if(height != 0f) (viewToolbar.contentConstraintLayout).minHeight = height.toInt()
        }finally {
            styledAttributes.recycle()
        }
    }

    // Asignar Imagen al Centro
    fun setImageCenter(imagen:Drawable){
        Glide.with(context).load(imagen).into(centerImagenView)
    }

    // Asignar Imagen Izquierda y tamaño si se requiere
    fun setImageLeft(imagen: Drawable, height:Int?=null){
        // The view is made visible first because init may have set it to INVISIBLE when no left
        // resource was given. A given height is written into the view's existing layout params.
        leftImageView.visibility = View.VISIBLE
        Glide.with(context).load(imagen).into(leftImageView)
        if(height != null)
            leftImageView.layoutParams.height = height
    }

    // Asignar Imagen Derecha y tamaño si se requiere
    fun setImageRight(imagen: Drawable, height:Int?=null){
        rightImageView.visibility = View.VISIBLE
        Glide.with(context).load(imagen).into(rightImageView)
        if(height != null)
            rightImageView.layoutParams.height = height
    }

    // Agregar directo a ToolBar
    fun setImageDirecto(imagen: Drawable, height:Int?=null, colorCardView:Int? = Color.RED){
        // The pivot is measured in absolute pixels from the left and top edges of the animated
        // card. The value 10 is used when no height is passed.
        var pivotxy = 10f
        directoImageView.visibility = View.VISIBLE
        Glide.with(context).load(imagen).into(directoImageView)

        // Definir altura si se indica
        if(height != null){
            directoImageView.layoutParams.height = height
            // Integer division halves the height before the conversion to float. For example, a
            // height of 45 gives 22 and then 22.0f, and this pivot is applied to the card, not to
            // the image.
            pivotxy = (height/2).toFloat()
        }

        // Definir Color si se indica
        if(colorCardView != null) directoCardView.setCardBackgroundColor(colorCardView)

        //Se asigna la animación a la imagen
        val anim = ScaleAnimation(
            0.7f,1f,0.7f,1f,
            pivotxy,pivotxy
        )

        // The card scales from 70% to full size over 500 ms and then reverses, repeating forever
        // to make a pulse. The animation stays on the card until it is cleared.
        anim.repeatCount = Animation.INFINITE
        anim.duration = 500
        anim.repeatMode = Animation.REVERSE
        directoCardView.startAnimation(anim)
    }

    // Cambiar visibilidad de Imagen Directo
    fun setImageDirectoVisible(visibility: Int) {
        // Changes the whole live container, so the image and the pulsing card hide or show
        // together. It expects View.VISIBLE, INVISIBLE or GONE.
        directoConstraintLayout.visibility = visibility
    }

    // Redefinir de altura al Toolbar
    fun setToolbarHeight(height:Int){
        // Sets the content layout's exact height, whereas init only sets a minimum height.
        contentConstraintLayout.layoutParams.height = height
    }

    /* Acciones de (clic) Click */

    // Click del Logo Central
    fun onClickCenterImageView(listener: OnClickListener){
        centerImagenView.setOnClickListener(listener)
    }

    // Click del Logo Izquierdo
    fun onClickLeftImageView(listener: OnClickListener){
        leftImageView.setOnClickListener(listener)
    }

    // Click del Logo Derecho
    fun onClickRightImageView(listener: OnClickListener){
        rightImageView.setOnClickListener(listener)
    }

    // Click del Logo Directo
    fun onClickLiveImageView(listener: OnClickListener){
        // The listener is attached to the live container rather than to the image, so a tap
        // anywhere in that container triggers it.
        directoConstraintLayout.setOnClickListener(listener)
    }
}
