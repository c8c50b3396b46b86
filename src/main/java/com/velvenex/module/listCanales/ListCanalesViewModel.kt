package com.velvenex.module.listCanales

import androidx.lifecycle.ViewModel

/**
 * An empty ViewModel with no state or methods.
 */
class ListCanalesViewModel : ViewModel() {

}
