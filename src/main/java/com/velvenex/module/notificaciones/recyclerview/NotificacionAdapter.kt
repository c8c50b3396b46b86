/*
 * Shows a list of Canal items in a RecyclerView. It inflates one binding per row and hands each
 * item, together with the context, height and toggle callback, to the holder's render. The adapter
 * keeps the very list passed to its constructor, so setList and addList also change the caller's
 * list.
 */
package com.velvenex.module.notificaciones.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.databinding.RecyclerNotificacionBinding
import com.velvenex.entities.isquad.Canal

class NotificacionAdapter(val context:Context,var listCanales:MutableList<Canal>,val height:Int,val checkNotificacion:(canal:Canal,suscrito:String,position:Int)->Unit):RecyclerView.Adapter<NotificacionHolder>() {
    /**
     * This clears the held list and then copies the new items in, so later changes to the argument
     * list do not reach the adapter.
     */
    fun setList(listCanales:List<Canal>){
        this.listCanales.clear()
        this.listCanales.addAll(listCanales)
        // notifyDataSetChanged rebinds every visible row rather than animating individual changes.
        notifyDataSetChanged()
    }
    fun addList(listCanales:List<Canal>){
        // This appends after the existing items without dropping duplicates, then refreshes all
        // rows.
        this.listCanales.addAll(listCanales)
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificacionHolder {
        val binding = RecyclerNotificacionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificacionHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificacionHolder, position: Int) {
        holder.render(listCanales[position], context,height,checkNotificacion)
    }

    override fun getItemCount(): Int {
        return listCanales.size
    }
}
