/*
 * Holds an Android device's identity, carrier, band, memory and OS details as one immutable record
 * that kotlinx.serialization can encode and decode.
 */
package com.ralrovio.androiddevicetester

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a record can be built or decoded from partial data: a JSON
 * object missing a key decodes that property as null, and under default settings properties still
 * equal to null are omitted when encoding.
 */
@Serializable
data class AndroidDeviceBasicInfo(
    val udid: String? = null,
    val brand: String? = null,
    val deviceName: String? = null,
    val modelName: String? = null,
    val memory: Long? = null,
    val color: String? = null,
    val carrier: String? = null,
    val carrierLockStatus: Boolean? = null,
    val carrierLockStatusFromApi: String? = null,
    val carrier2: String? = null,
    val carrierLockStatus2: Boolean? = null,
    val modelNumber: String? = null,
    val bands: AndroidActiveWirelessTechnology? = null,
    val bands2: AndroidActiveWirelessTechnology? = null,
    val variant: String? = null,
    val mpn: String? = null,
    val salesRegion: AndroidRegionCode? = null,
    val osVersion: Int? = null,
    val buildVersion: String? = null,
    val totalMemory: Float? = null,
    val availableMemory: Float? = null,
    val productionDate: String? = null,
    val imei: String? = null,
    val imei2: String? = null,
    val serialNumber: String? = null
)
