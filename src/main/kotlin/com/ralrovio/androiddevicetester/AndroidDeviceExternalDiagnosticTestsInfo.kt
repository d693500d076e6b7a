/*
 * Serializable record of external hardware diagnostic results for an Android device, where a null
 * field means that test has no result. status folds the results into one pass/fail verdict, and
 * setCapabilities returns a copy that marks tests as not applicable when the device lacks that
 * hardware.
 */
package com.ralrovio.androiddevicetester

import com.ralrovio.androiddevicetester.AndroidExternalDiagnosticTestResult as ExternalDiagnosticTestResult
import com.ralrovio.iosdevicetester.HelperMessage
import kotlinx.serialization.Serializable

@Serializable
data class AndroidDeviceExternalDiagnosticTestsInfo(
    val volumeUp: ExternalDiagnosticTestResult? = null,
    val volumeDown: ExternalDiagnosticTestResult? = null,
    val powerButton: ExternalDiagnosticTestResult? = null,
    val touchscreen: ExternalDiagnosticTestResult? = null,
    val proximity: ExternalDiagnosticTestResult? = null,
    val audioJack: ExternalDiagnosticTestResult? = null,
    val faceUnlock: ExternalDiagnosticTestResult? = null,
    val fingerprint: ExternalDiagnosticTestResult? = null,
    val lateralButton: ExternalDiagnosticTestResult? = null,
    val helperMessage: HelperMessage? = null,
) {
    // faceUnlock is not taken into account
    val status: Boolean
        get() {
            // True only when every listed result is PASS, NOT_APPLY or COMING_SOON, so a single
            // null (not yet run) makes it false.
            return listOf(
                volumeUp,
                volumeDown,
                powerButton,
                touchscreen,
                proximity,
                audioJack,
                fingerprint,
                lateralButton,
            ).all { it == ExternalDiagnosticTestResult.PASS || it == ExternalDiagnosticTestResult.NOT_APPLY || it == ExternalDiagnosticTestResult.COMING_SOON }
        }

    /**
     * Only an explicit true keeps the current result; false or an unknown (null) capability both
     * force NOT_APPLY.
     */
    private fun ExternalDiagnosticTestResult?.applyIf(apply: Boolean?): ExternalDiagnosticTestResult?
        = if (apply != true) ExternalDiagnosticTestResult.NOT_APPLY else this

    fun setCapabilities(capabilitiesInfo: AndroidDeviceCapabilitiesInfo): AndroidDeviceExternalDiagnosticTestsInfo {
        // powerButton and faceUnlock are never changed here. For example, hasVolumeButtons=false
        // turns both volume results into NOT_APPLY, which status then counts as passing.
        return this.copy(
            volumeUp = volumeUp.applyIf(capabilitiesInfo.hasVolumeButtons),
            volumeDown = volumeDown.applyIf(capabilitiesInfo.hasVolumeButtons),
            touchscreen = touchscreen.applyIf(capabilitiesInfo.hasScreen),
            audioJack = audioJack.applyIf(capabilitiesInfo.hasAudioJack),
            proximity = proximity.applyIf(capabilitiesInfo.hasProximitySensor),
            fingerprint = fingerprint.applyIf(capabilitiesInfo.hasFingerprint),
            lateralButton = lateralButton.applyIf(capabilitiesInfo.hasLateralButton),
        )
    }
}
