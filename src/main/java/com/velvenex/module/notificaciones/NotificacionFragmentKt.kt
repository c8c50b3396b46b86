package com.velvenex.module.notificaciones

/**
 * Top-level constant, visible to the whole package.
 */
const val TAG = "NotificacionFragment"
