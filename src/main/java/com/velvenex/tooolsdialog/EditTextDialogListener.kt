package com.velvenex.tooolsdialog

/**
 * Recibe el texto introducido en el dialogo de showEditTextAlert
 */
interface EditTextDialogListener {
    fun editTextDialogDismissed(text: String)
}
