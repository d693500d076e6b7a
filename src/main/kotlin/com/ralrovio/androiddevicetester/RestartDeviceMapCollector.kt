/*
 * Turns each emitted JSON string into an AndroidDevicePropertyInfoRaw using
 * AndroidDeviceTester.json and forwards it. Decoding errors propagate to the collector.
 */
package com.ralrovio.androiddevicetester

import kotlinx.coroutines.flow.FlowCollector

class RestartDeviceMapCollector(private val collector: FlowCollector<AndroidDevicePropertyInfoRaw>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(AndroidDeviceTester.json.decodeFromString(AndroidDevicePropertyInfoRaw.serializer(), value))
    }
}
