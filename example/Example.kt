/*
 * Reads the subscription's adb and fastboot lists after a two-second delay and prints them. It
 * then picks the first device in DEVICE state and, for three seconds, prints that device's logcat
 * events and input events side by side.
 */
package com.ralrovio.androiddevicetester

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/** Prints the live device lists, then the first ready device's hardware-test events for a few seconds. */
fun main(): Unit = runBlocking {
    val devices = AndroidDeviceSubscription.connectedDevices
    delay(2.seconds)
    println("adb devices: ${devices.value}")
    println("fastboot devices: ${AndroidDeviceSubscription.connectedFastbootDevices.value}")
    // If no device is in DEVICE state, only the two lists are printed.
    val udid = devices.value.firstOrNull { it.connectionType == AndroidDeviceConnectionType.DEVICE }?.udid
        ?: return@runBlocking
    // The launched logcat collector is a child of this timeout's scope, so the timeout cancels it
    // together with the input collection.
    withTimeoutOrNull(3.seconds) {
        launch { callbackFlow { logCatEvents(udid) }.collect { println("logcat event: $it") } }
        AndroidDeviceTester.inputEvents(udid).collect {
            println("input event: " + if (it is InputEvent.InputTouchScreen) "touch at ${it.x},${it.y}" else it)
        }
    }
}
