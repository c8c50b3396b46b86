/*
 * Subclasses the ZXing embedded CaptureActivity without changing any of its behavior.
 */
package com.velvenex.module.scanerQr

import com.journeyapps.barcodescanner.CaptureActivity

class PortraitCaptureActivity : CaptureActivity()
