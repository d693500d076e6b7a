/*
 * Maps activation states to and from integer codes and names; unknown input yields null.
 */
package com.ralrovio.androiddevicetester

enum class AndroidActivationState(val intValue: Int) {
    ACTIVATED(1),
    DEACTIVATED(0);

    companion object {
        fun fromInt(intValue: Int) = values().firstOrNull { it.intValue == intValue }
        fun fromString(value: String?) = values().firstOrNull { it.name == value }
    }
}
