/*
 * Declares no state or members; CanalesFragment only obtains an instance of it lazily.
 */
package com.velvenex.moduleTv.canales

import androidx.lifecycle.ViewModel

class CanalesViewModel : ViewModel() {

}
