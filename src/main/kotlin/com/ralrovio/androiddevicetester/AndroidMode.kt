/*
 * Device connection states, each paired with the state text it is parsed from.
 */
package com.ralrovio.androiddevicetester

enum class AndroidMode(val stringValue: String) {
    OFFLINE("offline"),
    BOOTLOADER("bootloader"),
    NORMAL("device");

    companion object {
        /**
         * Matches on stringValue rather than the name, so "device" gives NORMAL and "NORMAL" gives
         * null.
         */
        fun fromString(stringValue: String): AndroidMode? {
            return entries.find { it.stringValue == stringValue }
        }
    }
}
