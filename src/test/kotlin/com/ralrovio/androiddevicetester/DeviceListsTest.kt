/*
 * Checks device list parsing against the attached adb and fastboot setup. The expected lists give
 * each device with its connection state. The subscription test expects the first non-empty
 * emission of each list to equal the direct queries.
 */
package com.ralrovio.androiddevicetester

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DeviceListsTest {
    private val adbDevices = listOf(
        AndroidConnectedDevice("R58M41ABCDE", AndroidDeviceConnectionType.DEVICE),
        AndroidConnectedDevice("emulator-5554", AndroidDeviceConnectionType.UNAUTHORIZED),
        AndroidConnectedDevice("ZY22GHJKL", AndroidDeviceConnectionType.RECOVERY),
        AndroidConnectedDevice("0123456789ABCDEF", AndroidDeviceConnectionType.UNKNOWN),
    )
    private val fastbootDevices = listOf(AndroidConnectedDevice("FB7A0C3D", AndroidDeviceConnectionType.FASTBOOT))

    @Test
    fun `adb devices map their state by name, an unknown state to UNKNOWN`() = runBlocking {
        assertEquals(adbDevices, AndroidDeviceTester.deviceList())
    }

    @Test
    fun `fastboot devices are listed`() = runBlocking {
        assertEquals(fastbootDevices, AndroidDeviceTester.fastbootDeviceList())
    }

    @Test
    fun `the subscription fills both lists with the first scan`() = runBlocking {
        // Caps the wait at ten seconds, so a subscription that never fills fails instead of
        // hanging.
        withTimeout(10_000) {
            assertEquals(adbDevices, AndroidDeviceSubscription.connectedDevices.first { it.isNotEmpty() })
            assertEquals(fastbootDevices, AndroidDeviceSubscription.connectedFastbootDevices.first { it.isNotEmpty() })
        }
    }
}
