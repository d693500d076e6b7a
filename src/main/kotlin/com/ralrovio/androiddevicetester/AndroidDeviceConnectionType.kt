/*
 * Lists device connection states, with UNKNOWN for anything else; kotlinx.serialization can
 * serialize it.
 */
package com.ralrovio.androiddevicetester

import kotlinx.serialization.Serializable

@Serializable
enum class AndroidDeviceConnectionType { DEVICE, UNAUTHORIZED, RECOVERY, FASTBOOT, UNKNOWN }
