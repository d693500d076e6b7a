/*
 * SIM tray states, parsed from text by constant name.
 */
package com.ralrovio.androiddevicetester

enum class AndroidSimTrayStatus {
    ABSENT, INSERTED, UNKNOWN;

    companion object {
        /**
         * Any unmatched text or null gives null, not UNKNOWN.
         */
        fun fromString(value: String?): AndroidSimTrayStatus? {
            return entries.find { it.name == value }
        }
    }
}
