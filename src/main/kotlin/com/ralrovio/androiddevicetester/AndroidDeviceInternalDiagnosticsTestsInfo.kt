/*
 * Holds serializable per-component internal diagnostic results for an Android device and folds
 * some of them into one three-way verdict. getStatus reads only the Bluetooth, Wi-Fi and
 * accel/gyro results, plus the optional sensors that the capabilities object reports as present;
 * the camera, multitouch and total-count fields do not affect it.
 */
package com.ralrovio.androiddevicetester

import kotlinx.serialization.Serializable

@Serializable
data class AndroidDeviceInternalDiagnosticsTestsInfo(
    val totalTest: Int? = null,
    val totalSuccessTest: Int? = null,
    val bluetoothIC: AndroidInternalDiagnosticTestResult? = null,
    val wifiIC: AndroidInternalDiagnosticTestResult? = null,
    val frontCameraIC: AndroidInternalDiagnosticTestResult? = null,
    val backCameraIC: AndroidInternalDiagnosticTestResult? = null,
    val accelGyroIC: AndroidInternalDiagnosticTestResult? = null,
    val ambientLightIC: AndroidInternalDiagnosticTestResult? = null,
    val biometricsIC: AndroidInternalDiagnosticTestResult? = null,
    val multitouchIC: AndroidInternalDiagnosticTestResult? = null,
    val nfcIC: AndroidInternalDiagnosticTestResult? = null,
) {
    // true when every relevant check succeeded, null while any of them has no result yet, false otherwise
    fun getStatus(capabilitiesInfo: AndroidDeviceCapabilitiesInfo?): Boolean? {
        // These three are always checked. A null capabilitiesInfo leaves only these three, because
        // the safe-call comparisons below then evaluate to false.
        val internalDiags = mutableListOf(
            bluetoothIC, wifiIC, accelGyroIC
        )
        if (capabilitiesInfo?.hasAmbientLightSensor == true) {
            internalDiags.add(ambientLightIC)
        }
        if (capabilitiesInfo?.hasFingerprint == true) {
            internalDiags.add(biometricsIC)
        }
        if (capabilitiesInfo?.hasNFC == true) {
            internalDiags.add(nfcIC)
        }
        // NOT_APPLY and COMING_SOON count as passing. The null check runs before the false branch,
        // so [PASS, null, any other non-null result] returns null rather than false.
        return if (internalDiags.all {
                it == AndroidInternalDiagnosticTestResult.PASS ||
                        it == AndroidInternalDiagnosticTestResult.NOT_APPLY ||
                        it == AndroidInternalDiagnosticTestResult.COMING_SOON
            }) {
            true
        } else if (internalDiags.any { it == null }) {
            null
        } else {
            false
        }
    }
}
