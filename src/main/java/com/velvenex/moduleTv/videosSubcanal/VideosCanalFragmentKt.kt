@file:JvmName("VideosCanalFragmentKt")

package com.velvenex.moduleTv.videosSubcanal

/**
 * Because of JvmName, Java sees this as VideosCanalFragmentKt.TAG.
 */
const val TAG = "VideosCanalFragment"
