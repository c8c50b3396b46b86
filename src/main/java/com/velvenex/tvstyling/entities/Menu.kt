/*
 * Holds one menu entry: an optional icon value, optional text and optional click listener, each
 * settable after construction.
 */
package com.velvenex.tvstyling.entities

import android.view.View

class Menu {

    var icono: Int? = null
    var texto: String? = null
    var onClickListener: View.OnClickListener? = null

    constructor(icono: Int? = null, texto: String? = null, onClickListener: View.OnClickListener? = null){
        this.icono = icono
        this.texto = texto
        this.onClickListener = onClickListener
    }

}
