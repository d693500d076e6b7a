/*
 * Closed set of hardware events read from logcat: one singleton per button or sensor, plus
 * HelperMessage, which carries a helper message's text and its type.
 */
package com.ralrovio.androiddevicetester

sealed class LogCatEvent {

    data object VolumeUp : LogCatEvent()

    data object VolumeDown : LogCatEvent()

    data object PowerButton : LogCatEvent()

    data object Touchscreen : LogCatEvent()

    data object Proximity : LogCatEvent()

    data object AudioJack : LogCatEvent()

    data object FingerPrint : LogCatEvent()

    data object GPS : LogCatEvent()

    data class HelperMessage(val message: String, val type: String) : LogCatEvent()
}
