package com.ralrovio.androiddevicetester

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a reading missing from the input decodes as unknown.
 */
@Serializable
data class AndroidDeviceBatteryStatusInfo(
    val level: Int? = null,
    val status: AndroidChargeStatus? = null,
    val chargeCounter: Int? = null,
    val temperature: Int? = null,
    val health: AndroidBatteryHealth? = null,
) {
    // true when every known check passes, null when any check is unknown, false when one fails
    val status_2: Boolean?
        get() = listOf(
            health?.let { it == AndroidBatteryHealth.GOOD },
            temperature?.let { it <= 4000 },
        ).let {
            // Null is tested before false, so health unknown with temperature 4500 still yields
            // null.
            if (it.all { it == true }) true
            else if (it.any { it == null }) null
            else if (it.any { it == false }) false
            else null
        }
}
