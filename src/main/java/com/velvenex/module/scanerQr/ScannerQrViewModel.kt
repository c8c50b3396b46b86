/*
 * Declares an empty ViewModel that holds no state and has no methods of its own.
 */
package com.velvenex.module.scanerQr

import androidx.lifecycle.ViewModel

class ScannerQrViewModel : ViewModel()
