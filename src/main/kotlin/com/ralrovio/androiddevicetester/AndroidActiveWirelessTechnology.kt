/*
 * Converts technology labels to enum constants by stringValue, not by constant name.
 */
package com.ralrovio.androiddevicetester

enum class AndroidActiveWirelessTechnology(val stringValue: String) {
    UNKNOWN("Unknown"), HSPAP("HSPAP"), HSPA("HSPA"),
    LTE("LTE"), IWLAN("IWLAN"), UMTS("UMTS"),
    /**
     * Label "NRSA" matches NR_SA; "NR_SA" gives null.
     */
    EDGE("EDGE"), NR_SA("NRSA");

    companion object {
        fun fromString(stringValue: String?) = values().firstOrNull { it.stringValue == stringValue }
    }
}
