/*
 * Turns a flow of JSON strings into AndroidDevicePropertyInfoRaw values, decoding each upstream
 * string only as it is collected.
 */
package com.ralrovio.androiddevicetester

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HelperInstalledMapFlow(private val upstream: Flow<String?>) : Flow<AndroidDevicePropertyInfoRaw> {

	override suspend fun collect(collector: FlowCollector<AndroidDevicePropertyInfoRaw>) {
		upstream.collect(HelperInstalledMapCollector(collector))
	}
}
