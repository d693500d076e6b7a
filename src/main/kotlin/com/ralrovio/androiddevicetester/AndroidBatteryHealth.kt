/*
 * Maps battery health codes to enum constants and to display labels.
 */
package com.ralrovio.androiddevicetester

enum class AndroidBatteryHealth(val intValue: Int) {
    /**
     * Codes start at 2; other values, such as 1, have no constant.
     */
    GOOD(2),
    OVER_HEAT(3),
    DEAD(4),
    OVER_VOLTAGE(5),
    UNSPECIFIED_FAILURE(6),
    COLD(7);

    companion object {
        fun fromInt(intValue: Int?) = values().firstOrNull { it.intValue == intValue }

        /**
         * Unknown codes fall to the else branch and return "N/A" instead of null.
         */
        fun displayName(intValue: Int): String {
            return when(values().firstOrNull { it.intValue == intValue }) {
                GOOD -> "Good"
                OVER_HEAT -> "Over Heat"
                DEAD -> "Dead"
                OVER_VOLTAGE -> "Over Voltage"
                UNSPECIFIED_FAILURE -> "Unspecified failure"
                COLD -> "Cold"
                else -> "N/A"
            }
        }
    }
}
