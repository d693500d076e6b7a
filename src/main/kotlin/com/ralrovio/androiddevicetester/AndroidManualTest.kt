/*
 * Lists the hardware checks a manual test can target, plus NONE.
 */
package com.ralrovio.androiddevicetester

enum class AndroidManualTest {
    WIFI, BLUETOOTH, NFC, LED_FLASH, SPEAKER, TOUCHSCREEN, WIRELESS_CHARGE, LCD, VIBRATOR, MIC,
    NONE, FRONT_CAMERA, BACK_CAMERA
}
