/*
 * Holds the result of each manual hardware check on an Android device as one mutable, serializable
 * record whose nine fields can each be reassigned or set to null.
 */
package com.ralrovio.androiddevicetester

import kotlinx.serialization.Serializable

/**
 * When kotlinx.serialization decodes input that lacks a field, that field takes its default here:
 * TESTING for most, DAMAGED for vibrator and mic, and null for ledFlash.
 */
@Serializable
data class AndroidDeviceManualTestsInfo(
        var vibrator: AndroidManualTestResult? = AndroidManualTestResult.DAMAGED,
        var speaker: AndroidManualTestResult? = AndroidManualTestResult.TESTING,
        var lcd: AndroidManualTestResult? = AndroidManualTestResult.TESTING,
        var wirelessCharging: AndroidManualTestResult? = AndroidManualTestResult.TESTING,
        var touchscreen: AndroidManualTestResult? = AndroidManualTestResult.TESTING,
        var ledFlash: AndroidManualTestResult? = null,
        var mic: AndroidManualTestResult? = AndroidManualTestResult.DAMAGED,
        var frontCamera: AndroidManualTestResult? = AndroidManualTestResult.TESTING,
        var backCamera: AndroidManualTestResult? = AndroidManualTestResult.TESTING
)
