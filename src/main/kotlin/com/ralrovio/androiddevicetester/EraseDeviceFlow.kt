/*
 * Decodes each JSON string from the source flow into an AndroidDevicePropertyInfoRaw with the
 * shared Json instance and emits it downstream in the same order, one result per source item.
 */
package com.ralrovio.androiddevicetester

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EraseDeviceFlow internal constructor(private val sourceFlow: Flow<String>) :
    Flow<AndroidDevicePropertyInfoRaw> {
    override suspend fun collect(collector: FlowCollector<AndroidDevicePropertyInfoRaw>) {
        sourceFlow.collect {
            collector.emit(
                AndroidDeviceTester.json.decodeFromString(
                    AndroidDevicePropertyInfoRaw.serializer(), it
                )
            )
        }
    }
}
