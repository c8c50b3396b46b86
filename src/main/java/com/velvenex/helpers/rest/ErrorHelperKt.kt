@file:JvmName("ErrorHelperKt")

package com.velvenex.helpers.rest

import android.content.Context

// Resolves a string resource by its name at runtime
fun Context.getString(name: String): String {
    // getIdentifier returns 0 for an unknown name, so getString then throws
    // Resources.NotFoundException.
    return resources.getString(
        resources.getIdentifier(
            name,
            "string",
            packageName
        )
    )
}

// Whether a string resource of that name exists, so getString(name) will not throw
fun Context.hasString(name: String): Boolean = resources.getIdentifier(name, "string", packageName) != 0
