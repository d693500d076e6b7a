/*
 * Wraps a single integer adbResult in a class kotlinx.serialization can serialize.
 */
package com.ralrovio.androiddevicetester

import kotlinx.serialization.Serializable

@Serializable
data class AndroidDevicePropertyInfoRaw(val adbResult: Int)
