/*
 * Checks how raw device strings and numbers map to enum values, and the JSON form of the device
 * info classes. Lookups are case sensitive: "device" gives NORMAL, while "NORMAL" and the
 * lowercase region "gb" give null.
 */
package com.ralrovio.androiddevicetester

import com.ralrovio.iosdevicetester.HelperMessage
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DeviceValuesTest {
    @Test
    fun `device values read into the enums, unknown ones into null`() {
        assertEquals(AndroidMode.NORMAL, AndroidMode.fromString("device"))
        assertEquals(null, AndroidMode.fromString("NORMAL"))
        // fromString reads raw values, not only enum names: LOADED gives INSERTED, while ABSENT
        // gives ABSENT.
        assertEquals(AndroidSimStatus.INSERTED, AndroidSimStatus.fromString("LOADED"))
        assertEquals(AndroidSimTrayStatus.ABSENT, AndroidSimTrayStatus.fromString("ABSENT"))
        assertEquals(AndroidRegionCode.BRITAIN, AndroidRegionCode.fromString("GB"))
        assertEquals(null, AndroidRegionCode.fromString("gb"))
        // "NRSA" without an underscore maps to NR_SA.
        assertEquals(AndroidActiveWirelessTechnology.NR_SA, AndroidActiveWirelessTechnology.fromString("NRSA"))
        // Integer codes: activation 1 gives ACTIVATED, charge 5 gives FULL_CHARGED and battery
        // health 7 gives COLD.
        assertEquals(AndroidActivationState.ACTIVATED, AndroidActivationState.fromInt(1))
        assertEquals(AndroidActivationState.DEACTIVATED, AndroidActivationState.fromString("DEACTIVATED"))
        assertEquals(AndroidChargeStatus.FULL_CHARGED, AndroidChargeStatus.fromInt(5))
        assertEquals(AndroidBatteryHealth.COLD, AndroidBatteryHealth.fromInt(7))
        assertEquals(AndroidManualTestResult.NOT_TESTED, AndroidManualTestResult.fromString("NOT_TESTED"))
        assertEquals(AndroidInternalDiagnosticTestResult.COMING_SOON, AndroidInternalDiagnosticTestResult.fromString("COMING_SOON"))
    }

    @Test
    fun `device info goes to JSON and back`() {
        val json = AndroidDeviceTester.json
        val basicInfo = AndroidDeviceBasicInfo(udid = "R58M41ABCDE", bands = AndroidActiveWirelessTechnology.LTE, salesRegion = AndroidRegionCode.SPAIN)
        val text = json.encodeToString(AndroidDeviceBasicInfo.serializer(), basicInfo)
        // Enums are written by name, and properties left at their defaults are not written, since
        // the default Json omits default values.
        assertEquals("""{"udid":"R58M41ABCDE","bands":"LTE","salesRegion":"SPAIN"}""", text)
        assertEquals(basicInfo, json.decodeFromString(AndroidDeviceBasicInfo.serializer(), text))
        // A partial object decodes; the fields it lacks take their defaults.
        val statusInfo = json.decodeFromString(AndroidDeviceStatusInfo.serializer(), """{"deviceMode":"NORMAL","simCard":"LOCKED","rooted":false}""")
        assertEquals(AndroidDeviceStatusInfo(deviceMode = AndroidMode.NORMAL, simCard = AndroidSimStatus.LOCKED, rooted = false), statusInfo)
        // The nested HelperMessage from the iOS package must also survive the round trip.
        val testsInfo = AndroidDeviceExternalDiagnosticTestsInfo(volumeUp = AndroidExternalDiagnosticTestResult.PASS, helperMessage = HelperMessage("OK", "speaker"))
        val serializer = AndroidDeviceExternalDiagnosticTestsInfo.serializer()
        assertEquals(testsInfo, json.decodeFromString(serializer, json.encodeToString(serializer, testsInfo)))
    }
}
