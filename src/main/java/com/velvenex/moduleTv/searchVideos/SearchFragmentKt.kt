@file:JvmName("SearchFragmentKt")

package com.velvenex.moduleTv.searchVideos

/**
 * Log tag, visible from Java as SearchFragmentKt.TAG.
 */
const val TAG = "SearchFragment"
