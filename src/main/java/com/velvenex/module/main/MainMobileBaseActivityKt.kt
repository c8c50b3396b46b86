package com.velvenex.module.main

/**
 * Log tag shared by the ad callbacks in MainMobileBaseActivity.
 */
const val TAG = "MainActivity"
