package com.velvenex.helpers.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * The switch of a channel row in the notifications list: checked while the user is subscribed to
 * the channel's notifications.
 */
class NotificacionSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs)
