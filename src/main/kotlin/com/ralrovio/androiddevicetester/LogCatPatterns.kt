/*
 * Substring lists for matchInLine, which accepts a line when it contains any entry of each list it
 * is given. The values lists, such as proximityValues, fingerPrintValuesGoogle and gpsValues, can
 * be passed next to their base list, so that a line must also contain one of those entries.
 */
package com.ralrovio.androiddevicetester

/** Lowercase pieces of the logcat lines Android prints for each hardware event. */
internal object LogCatPatterns {
    val volumeUp = listOf("action=action_down, keycode=keycode_volume_up")
    val volumeDown = listOf("action=action_down, keycode=keycode_volume_down")
    val powerButton = listOf("action=action_down, keycode=keycode_power")
    val touchscreen = listOf("motionevent { action=action_down")
    val proximity = listOf("proximity sensor event")
    /**
     * Either value qualifies: a line holding "proximity sensor event" and "far" matches both
     * lists.
     */
    val proximityValues = listOf("near", "far")
    val audioJack = listOf("headset h2w state=", "headsetstate=")
    val fingerPrint = listOf("fingerprintservice: onauthenticated(true)")
    val fingerprintGoogle = listOf("biometricservice", "authenticationclient")
    val fingerPrintValuesGoogle = listOf("onauthenticated(true)")
    val helper = listOf("-=[{||")
    val gps = listOf("gnsslocationprovider", "gpslocationprovider")
    val gpsValues = listOf("reportlocation")
}
