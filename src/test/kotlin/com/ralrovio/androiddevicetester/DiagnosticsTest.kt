/*
 * Checks how the diagnostics summaries reach a verdict. External results count against the device
 * until setCapabilities marks the tests it lacks as NOT_APPLY. Internal results are judged by the
 * capabilities passed in. Battery status, health names and account locks are checked through
 * worked values.
 */
package com.ralrovio.androiddevicetester

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DiagnosticsTest {
    @Test
    fun `external diagnostics pass when every judged test passes or does not apply`() {
        val pass = AndroidExternalDiagnosticTestResult.PASS
        val damaged = AndroidExternalDiagnosticTestResult.DAMAGED
        val info = AndroidDeviceExternalDiagnosticTestsInfo(
            volumeUp = damaged, volumeDown = damaged, powerButton = pass, touchscreen = pass,
            proximity = pass, audioJack = damaged, fingerprint = pass, lateralButton = null,
            faceUnlock = damaged,
        )
        // Volume up, volume down, audio jack and face unlock are DAMAGED, so the unjudged summary
        // is false.
        assertEquals(false, info.status)
        val capabilities = AndroidDeviceCapabilitiesInfo(
            hasVolumeButtons = false, hasScreen = true, hasProximitySensor = true, hasFingerprint = true,
        )
        // hasVolumeButtons = false turns both volume results into NOT_APPLY, and audioJack also
        // becomes NOT_APPLY under these capabilities.
        val judged = info.setCapabilities(capabilities)
        assertEquals(AndroidExternalDiagnosticTestResult.NOT_APPLY, judged.volumeUp)
        assertEquals(AndroidExternalDiagnosticTestResult.NOT_APPLY, judged.audioJack)
        // True although faceUnlock is still DAMAGED, so faceUnlock does not count toward this
        // status.
        assertEquals(true, judged.status)
        // A damaged power button on a device that has one turns the verdict false again.
        assertEquals(false, judged.copy(powerButton = damaged).setCapabilities(capabilities).status)
    }

    @Test
    fun `internal diagnostics judge the tests the capabilities name`() {
        val pass = AndroidInternalDiagnosticTestResult.PASS
        val info = AndroidDeviceInternalDiagnosticsTestsInfo(
            bluetoothIC = pass, wifiIC = pass, accelGyroIC = pass,
            nfcIC = AndroidInternalDiagnosticTestResult.DAMAGED,
        )
        // With no capabilities, the damaged NFC result still gives true. With hasNFC it counts and
        // gives false, and capabilities naming only the fingerprint give null.
        assertEquals(true, info.getStatus(null))
        assertEquals(false, info.getStatus(AndroidDeviceCapabilitiesInfo(hasNFC = true)))
        assertEquals(null, info.getStatus(AndroidDeviceCapabilitiesInfo(hasFingerprint = true)))
    }

    @Test
    fun `battery is judged by health and temperature`() {
        // With GOOD health, temperature 4000 passes and 4500 fails; DEAD health with no
        // temperature gives null.
        assertEquals(true, AndroidDeviceBatteryStatusInfo(health = AndroidBatteryHealth.GOOD, temperature = 4000).status_2)
        assertEquals(false, AndroidDeviceBatteryStatusInfo(health = AndroidBatteryHealth.GOOD, temperature = 4500).status_2)
        assertEquals(null, AndroidDeviceBatteryStatusInfo(health = AndroidBatteryHealth.DEAD).status_2)
        // displayName maps code 3 to "Over Heat" and code 1 to "N/A".
        assertEquals("Over Heat", AndroidBatteryHealth.displayName(3))
        assertEquals("N/A", AndroidBatteryHealth.displayName(1))
    }

    @Test
    fun `an account lock is found when any judged lock is set`() {
        assertEquals(true, AndroidDeviceAccountLocksInfo(passcode = true).status)
        // profileInstalled = 1 counts as a lock, while mDM = true alone gives false, so mDM is not
        // among the judged locks.
        assertEquals(true, AndroidDeviceAccountLocksInfo(google = false, profileInstalled = 1).status)
        assertEquals(false, AndroidDeviceAccountLocksInfo(google = false, mDM = true).status)
    }
}
