/*
 * Decodes each JSON string from the source flow as an array of connected devices, so every source
 * item becomes one whole List<AndroidConnectedDevice> emitted downstream.
 */
package com.ralrovio.androiddevicetester

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer

internal class FastbootDeviceListFlow internal constructor(private val sourceFlow: Flow<String>) :
    Flow<List<AndroidConnectedDevice>> {
    override suspend fun collect(collector: FlowCollector<List<AndroidConnectedDevice>>) {
        sourceFlow.collect {
            collector.emit(
                AndroidDeviceTester.json.decodeFromString(
                    ListSerializer(AndroidConnectedDevice.serializer()), it
                )
            )
        }
    }
}
