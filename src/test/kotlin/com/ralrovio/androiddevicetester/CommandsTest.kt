/*
 * Runs each one-shot command against an attached device and checks the adbResult of the single
 * emitted result, which carries the tool's exit code. The tests expect zero where the command
 * should succeed, and non-zero for an unknown udid, a missing APK file or a missing package.
 */
package com.ralrovio.androiddevicetester

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test

class CommandsTest {
    private val udid = "R58M41ABCDE"

    /**
     * single() also fails the test if the flow emits nothing or more than one result.
     */
    private fun Flow<AndroidDevicePropertyInfoRaw>.result() = runBlocking { single().adbResult }

    @Test
    fun `a device restarts, an unknown one is refused`() {
        assertEquals(0, AndroidDeviceTester.restartDevice(udid).result())
        assertNotEquals(0, AndroidDeviceTester.restartDevice("NOT-ATTACHED").result())
    }

    @Test
    fun `a fastboot device restarts`() {
        assertEquals(0, AndroidDeviceTester.restartFastbootDevice("FB7A0C3D").result())
    }

    @Test
    fun `a device is erased`() {
        assertEquals(0, AndroidDeviceTester.eraseDevice(udid).result())
    }

    @Test
    fun `a call is made`() {
        assertEquals(0, AndroidDeviceTester.makeCall(udid, "+34600000000").result())
    }

    @Test
    fun `the helper installs from an existing file only`() {
        // Expects an exit code of zero for a path that exists and non-zero for one that does not.
        assertEquals(0, AndroidDeviceTester.installHelper(udid, "pom.xml").result())
        assertNotEquals(0, AndroidDeviceTester.installHelper(udid, "missing.apk").result())
    }

    @Test
    fun `an installed helper is found, a missing one is not`() {
        // Relies on pm path's exit code to tell an installed package from a missing one.
        assertEquals(0, AndroidDeviceTester.helperInstalled(udid, "com.ralrovio.helper").result())
        assertNotEquals(0, AndroidDeviceTester.helperInstalled(udid, "com.example.missing").result())
    }
}
