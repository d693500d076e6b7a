/*
 * Holds a device's hardware and feature flags as one kotlinx-serializable record, with each flag a
 * nullable Boolean.
 */
package com.ralrovio.androiddevicetester

import kotlinx.serialization.Serializable

/**
 * Every flag defaults to null rather than false, so a record built or decoded without a flag keeps
 * it null, distinct from an explicit false. With default Json settings, flags still equal to null
 * are left out when encoding.
 */
@Serializable
public data class AndroidDeviceCapabilitiesInfo(
    val hasTelephony: Boolean? = null,
    val hasFingerprint: Boolean? = null,
    val hasFaceUnlock: Boolean? = null,
    val hasVolumeButtons: Boolean? = null,
    val hasAmbientLightSensor: Boolean? = null,
    val hasVibrator: Boolean? = null,
    val hasMic: Boolean? = null,
    val hasWirelessCharge: Boolean? = null,
    val hasLEDFlash: Boolean? = null,
    val hasBattery: Boolean? = null,
    val hasAccelGyro: Boolean? = null,
    val hasProximitySensor: Boolean? = null,
    val hasNFC: Boolean? = null,
    val has3DTouch: Boolean? = null,
    val hasFrontCamera: Boolean? = null,
    val hasBackCamera: Boolean? = null,
    val hasScreen: Boolean? = null,
    val hasSpeaker: Boolean? = null,
    val hasAudioJack: Boolean? = null,
    val isDualSIM: Boolean? = null,
    val hasLateralButton: Boolean? = null,
    val hasPermissionMonitoring: Boolean? = null,
    val hasUsbDebugSecurity: Boolean? = null,
)
