/*
 * Parses each raw getevent line into input events on the producer's channel and logs an XML-like
 * record for recognised ones. Touch X and Y live in refs shared with the caller, so an X line and
 * a later Y line pair up, and a touch is sent when a Y line arrives with both known. Buttons,
 * audio-jack switches and wheel steps map to fixed events.
 */
package com.ralrovio.androiddevicetester

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

internal class GetEventCollector(
    private val xRef: Ref.ObjectRef<Int?>,
    private val yRef: Ref.ObjectRef<Int?>,
    private val callbackScope: ProducerScope<InputEvent>,
    private val dataLogger: DataLogger
) : FlowCollector<String> {
    override suspend fun emit(eventRaw: String) {
        // Stays empty for wheel steps and unmatched lines, so only those skip the log; if several
        // checks match one line, the last label set wins.
        var presentationKey = ""
        val line = eventRaw.lowercase()
        if (line.contains("ABS_MT_POSITION_X", true)) {
            // Reads the fourth whitespace-separated token as hex, e.g. "000001a4" decodes to 420;
            // a line with fewer tokens sets null.
            xRef.element = line.split("\\s+".toRegex()).getOrNull(3)?.let { Integer.decode("0x$it") }
        }
        if (line.contains("ABS_MT_POSITION_Y", true)) {
            yRef.element = line.split("\\s+".toRegex()).getOrNull(3)?.let { Integer.decode("0x$it") }
            // X persists from earlier lines, so each later Y line sends a touch with the last
            // known X.
            if (xRef.element != null && yRef.element != null) {
                presentationKey = "Touch Screen"
                callbackScope.channel.trySend(
                    InputEvent.InputTouchScreen(
                        xRef.element!!, yRef.element!!
                    )
                )
            }
        }
        if (line.contains("KEY_POWER", true)) {
            presentationKey = "Power Button"
            callbackScope.channel.trySend(InputEvent.KeyPower)
        }
        if (line.contains("SW_HEADPHONE_INSERT", true) ||
            line.contains("SW_MICROPHONE_INSERT", true)
        ) {
            presentationKey = "Audio Jack"
            callbackScope.channel.trySend(InputEvent.InputAudioJack)
        }
        if (line.contains("KEY_VOLUMEUP", true)) {
            presentationKey = "Volume Up"
            callbackScope.channel.trySend(InputEvent.KeyVolumeUp)
        }
        if (line.contains("KEY_VOLUMEDOWN", true)) {
            presentationKey = "Volume Down"
            callbackScope.channel.trySend(InputEvent.KeyVolumeDown)
        }
        // Wheel events are mapped onto the volume keys
        if (line.contains("REL_WHEEL", true)) {
            val zRaw = line.split("\\s+".toRegex()).getOrNull(3)
            // Compares the raw hex token as text, so only these two exact values map to a volume
            // key.
            if (zRaw == "ffffffff") {
                callbackScope.channel.trySend(InputEvent.KeyVolumeDown)
            }
            if (zRaw == "00000001") {
                callbackScope.channel.trySend(InputEvent.KeyVolumeUp)
            }
        }
        if (presentationKey.isNotEmpty()) {
            // The raw field holds the lowercased line.
            dataLogger.log(
                "<log>" +
                        "<tool>adb logcat</tool>" +
                        "<method>logcat</method>" +
                        "<domain>-</domain>" +
                        "<keys>-</keys>" +
                        "<presentationKeys>$presentationKey</presentationKeys>" +
                        "<raw>${line}</raw>" +
                        "</log>"
            )
        }
    }
}
