package com.velvenex.moduleTv.principal

/**
 * Top-level public constant, visible package-wide as com.velvenex.moduleTv.principal.TAG.
 */
const val TAG = "PrincipalFragment"
