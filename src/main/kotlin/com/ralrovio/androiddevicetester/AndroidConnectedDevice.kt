/*
 * Pairs a device udid with its connection type; kotlinx.serialization can serialize it.
 */
package com.ralrovio.androiddevicetester

import kotlinx.serialization.Serializable

@Serializable
data class AndroidConnectedDevice(val udid: String, val connectionType: AndroidDeviceConnectionType)
