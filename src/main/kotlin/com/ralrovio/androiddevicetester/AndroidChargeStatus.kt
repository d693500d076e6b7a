/*
 * Maps charge status codes 1 to 5 to constants; null or other codes give null.
 */
package com.ralrovio.androiddevicetester

enum class AndroidChargeStatus(val intValue: Int) {
    UNKNOW(1),
    CHARGING(2),
    DISCHARGING(3),
    NOT_CHARGING(4),
    FULL_CHARGED(5);

    companion object {
        fun fromInt(intValue: Int?) = values().firstOrNull { it.intValue == intValue }
    }
}
