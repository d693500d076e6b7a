package com.ralrovio.androiddevicetester

/**
 * SIM Status Enum
 * @param stringValue is the status text that fromString matches against.
 */
enum class AndroidSimStatus(val stringValue: String) {
    ABSENT("ABSENT"),
    INSERTED("LOADED"),
    LOCKED("NETWORK_LOCKED"),
    NOT_READY("NOT_READY");

    companion object {
        /**
         * Parsing uses stringValue, so "LOADED" gives INSERTED while "INSERTED" returns null.
         */
        fun fromString(stringValue: String?): AndroidSimStatus? {
            return entries.find { it.stringValue == stringValue }
        }
    }
}
