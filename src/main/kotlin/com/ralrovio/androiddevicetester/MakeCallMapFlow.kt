/*
 * Wraps a flow of JSON strings so that collecting it yields decoded records. Each collect collects
 * the source again through a fresh MakeCallMapCollector.
 */
package com.ralrovio.androiddevicetester

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MakeCallMapFlow(private val source: Flow<String>) : Flow<AndroidDevicePropertyInfoRaw> {

    override suspend fun collect(collector: FlowCollector<AndroidDevicePropertyInfoRaw>) {
        source.collect(MakeCallMapCollector(collector))
    }
}
