/*
 * Keeps two observable lists of connected Android devices, one for normal mode and one for
 * fastboot, and refreshes them when USB devices are attached or detached. On first access the
 * singleton starts coroutines that log each new list, then prepares the usb4java native library,
 * schedules a first refresh of both lists and registers a USB services listener. Each refresh
 * cancels the pending one and waits one second before querying AndroidDeviceTester.
 */
package com.ralrovio.androiddevicetester

import com.ralrovio.environment.Environment
import com.ralrovio.environment.OS
import com.ralrovio.logger.Logger
import javax.usb.UsbHostManager
import javax.usb.event.UsbServicesEvent
import javax.usb.event.UsbServicesListener
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.usb4java.Loader

@Suppress("MemberVisibilityCanBePrivate")
object AndroidDeviceSubscription {
    private val logger = Logger(AndroidDeviceSubscription::class.simpleName!!)
    private val dispatcher: CoroutineDispatcher = if (Environment.os == OS.DARWIN) Dispatchers.Main else Dispatchers.Default
    private val _connectedDevices = MutableStateFlow(emptyList<AndroidConnectedDevice>())
    private val _connectedFastbootDevices = MutableStateFlow(emptyList<AndroidConnectedDevice>())
    val connectedDevices: StateFlow<List<AndroidConnectedDevice>> = _connectedDevices
    val connectedFastbootDevices: StateFlow<List<AndroidConnectedDevice>> = _connectedFastbootDevices
    /**
     * Holds the pending refresh so the next USB event can cancel it. The job is replaced on each
     * refresh and is never set back to null.
     */
    private var updateConnectedDevicesJob: Job? = null
    private var updateConnectedFastbootDevicesJob: Job? = null
    init {
        GlobalScope.launch(dispatcher) {
            connectedDevices.collect {
                logger.d { "Connected Devices: $it" }
            }
        }
        GlobalScope.launch(dispatcher) {
            connectedFastbootDevices.collect {
                logger.d { "Connected Fastboot Devices: $it" }
            }
        }
        // Runs before the USB services are requested below, so the native library step has already
        // happened when usb4java is first used.
        fix()
        findDevices()
        findFastbootDevices()
        // A failure to get the USB services or to add the listener is only logged, and the lists
        // then keep the values from the first refresh.
        runCatching {
            UsbHostManager.getUsbServices().addUsbServicesListener(object : UsbServicesListener {
                override fun usbDeviceAttached(event: UsbServicesEvent) {
                    logger.d { "USB Device Attached" }
                    updateConnectedDevices()
                    updateConnectedFastbootDevices()
                }
                override fun usbDeviceDetached(event: UsbServicesEvent) {
                    logger.d { "USB Device Detached" }
                    updateConnectedDevices()
                    updateConnectedFastbootDevices()
                }
            })
        }.onFailure { logger.w(it) }
    }
    private fun updateConnectedDevices() {
        updateConnectedDevicesJob?.cancel()
        updateConnectedDevicesJob = GlobalScope.launch(dispatcher) {
            // Debounces events. For example, with an attach and then a detach half a second apart,
            // the first job is cancelled during its delay, and only one query runs, about a second
            // after the detach.
            delay(1.seconds)
            _connectedDevices.value = AndroidDeviceTester.deviceList()
        }
    }
    private fun updateConnectedFastbootDevices() {
        updateConnectedFastbootDevicesJob?.cancel()
        updateConnectedFastbootDevicesJob = GlobalScope.launch(dispatcher) {
            delay(1.seconds)
            _connectedFastbootDevices.value = AndroidDeviceTester.fastbootDeviceList()
        }
    }
    // When running as a packaged app, mark usb4java's loader as done and load the native library directly.
    private fun fix() {
        // Only when the app.dir property is set; otherwise nothing is changed.
        if (System.getProperty("app.dir") != null) {
            runCatching {
                // Sets usb4java's private static loaded flag by reflection. The library is loaded
                // only if this succeeds, and on Windows its name keeps the lib prefix.
                val declaredField = Loader::class.java.getDeclaredField("loaded")
                declaredField.isAccessible = true
                declaredField.set(null, true)
            }.onSuccess {
                runCatching {
                    if (Environment.os == OS.WINDOWS) System.loadLibrary("libusb4java")
                    else System.loadLibrary("usb4java")
                }.onFailure { logger.w(it) }
            }.onFailure { logger.w(it) }
        }
    }
    /**
     * Only the scheduling is inside runCatching. The device query runs later in the coroutine.
     */
    private fun findDevices() {
        runCatching {
            updateConnectedDevices()
        }.onFailure { logger.w(it) }
    }
    private fun findFastbootDevices() {
        runCatching {
            updateConnectedFastbootDevices()
        }.onFailure { logger.w(it) }
    }
}
