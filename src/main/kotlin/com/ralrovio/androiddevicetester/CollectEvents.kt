/*
 * Turns a device's adb getevent lines into input events sent on this producer's channel.
 */
package com.ralrovio.androiddevicetester

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<InputEvent>.collectEvents(udid: String) {
    val x = Ref.ObjectRef<Int?>()
    val y = Ref.ObjectRef<Int?>()
    useDataLogger("ExternalDiagnosticsTestsInfoRequest2") { dataLogger ->
        AndroidDeviceTester.adbGetEvent(udid).collect(GetEventCollector(x, y, this, dataLogger))
    }
    // Keeps the producer open after collection returns, until the channel is closed or cancelled.
    awaitClose()
}
