package com.velvenex.helpers

import android.content.Context
import android.content.SharedPreferences
import java.text.Normalizer

private const val PREFS_NAME = "velvenex_prefs"

/**
 * The app's one preferences file, shared by every screen.
 */
fun getPrefs(context: Context): SharedPreferences =
    context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

@JvmName("getPrefsOf")
fun Context.getPrefs(): SharedPreferences = getPrefs(this)

val Context.prefs: SharedPreferences
    @JvmName("prefsOf")
    get() = getPrefs(this)

/**
 * URL slug of a title: accents removed, lower case, words joined by "-".
 */
fun String.toSlug(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace("\\p{M}+".toRegex(), "")
        .lowercase()
        .replace("[^a-z0-9]+".toRegex(), "-")
        .trim('-')
