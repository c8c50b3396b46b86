/*
 * Binds one channel row: it loads the channel image, sets the switch from the item's subscription
 * flag, and reports user toggles through the callback as "1" or "0" with the row position.
 */
package com.velvenex.module.notificaciones.recyclerview

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.velvenex.R
import com.velvenex.databinding.RecyclerNotificacionBinding
import com.velvenex.entities.isquad.Canal

class NotificacionHolder(private val binding: RecyclerNotificacionBinding):RecyclerView.ViewHolder(binding.root) {

    fun render(item:Canal,context: Context,height:Int,checkNotificacion:(canal:Canal, suscrito:String, position:Int)->Unit){
        // This uses a click listener, which fires only when the user taps the switch, so the
        // isChecked assignments below do not trigger the callback while the row is bound.
        binding.notificacionSwitch.setOnClickListener {
            // Only report when the switch state differs from the current subscription
            if((item.suscrito=="1")==binding.notificacionSwitch.isChecked){

            }
            else{
                // Example: if item.suscrito is "0" and the user turns the switch on, the states
                // differ and the callback receives "1". `position` here is the ViewHolder's own
                // position property, read at click time.
                if(binding.notificacionSwitch.isChecked){
                    checkNotificacion(item,"1",position)
                }
                else{
                    checkNotificacion(item,"0",position)
                }
            }
        }
        // Glide caches the transformed bitmap on disk and shows general_default if the URL fails
        // to load.
        Glide.with(context)
            .asBitmap()
            .load(item.urlImagenCanal)
            .diskCacheStrategy( DiskCacheStrategy.RESOURCE)
            .error(R.drawable.general_default)
            .centerCrop()
            .into(binding.notificacionImageView)
        // Any value other than "1", null included, leaves the switch off.
        if(item.suscrito=="1"){
            binding.notificacionSwitch.isChecked=true
        }
        else{
            binding.notificacionSwitch.isChecked=false
        }

    }
}
