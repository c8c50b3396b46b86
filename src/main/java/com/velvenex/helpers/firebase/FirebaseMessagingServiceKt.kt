package com.velvenex.helpers.firebase

private const val TAG = "FBMessagingService"

/**
 * Notification id and PendingIntent request code, shared by every push notification.
 */
internal const val NOTIFICATION_INFO = 16515073
internal const val NOTIFICATION_INFO_REQUEST = 16515074
