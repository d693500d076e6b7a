package com.ralrovio.androiddevicetester

import kotlinx.coroutines.flow.FlowCollector

/** Колектор, за допомоги якого збираємо та обробляємо результати спостереження  */
class HelperInstalledMapCollector(private val downstream: FlowCollector<AndroidDevicePropertyInfoRaw>) : FlowCollector<String?> {

	/**
	 * A null fails at !! and undecodable JSON throws; either error ends collection.
	 */
	override suspend fun emit(value: String?) {
		downstream.emit(
			AndroidDeviceTester.json.decodeFromString(
				AndroidDevicePropertyInfoRaw.serializer(), value!!
			)
		)
	}
}
