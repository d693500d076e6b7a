/*
 * Names device settings and features, such as display inversion, speaker and radios.
 */
package com.ralrovio.androiddevicetester

enum class AndroidProperties {
    SHOW_TOUCH_POINT, INVERT_DISPLAY, SPEAKER, BLUETOOTH, WIFI, NFC, BACKLIGHT,
    LED_NOTIFICATION
}
