package com.velvenex.tooolsdialog

/**
 * Recibe el color seleccionado en showColorPikerDialog, en hexadecimal sin '#'
 */
interface ColorPickerListener {
    fun colorPickerDismissed(hex: String)
}
