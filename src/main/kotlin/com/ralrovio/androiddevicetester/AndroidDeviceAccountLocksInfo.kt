package com.ralrovio.androiddevicetester

import kotlinx.serialization.Serializable

@Serializable
data class AndroidDeviceAccountLocksInfo(
    val google: Boolean? = null,
    val profileInstalled: Int? = null,
    val mDM: Boolean? = null,
    val passcode: Boolean? = null
) {
    /**
     * A null flag counts as false, a nonzero profileInstalled as true, and mDM plays no part in status.
     */
    val status: Boolean
        get() = listOf(google, passcode, profileInstalled?.let { it != 0 }).any { it == true }
}
