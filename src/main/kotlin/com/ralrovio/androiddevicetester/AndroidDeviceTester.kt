/*
 * Wraps the adb and fastboot command-line tools as coroutine flows. Long-running commands such as
 * logcat and getevent go through outputLines, which streams a process's stdout line by line and
 * destroys the process when collection stops. One-shot commands go through toolResult, which waits
 * for the exit code and emits it as a small JSON object for a wrapping flow typed as
 * AndroidDevicePropertyInfoRaw. Device lists come from the tab-separated tool output parsed by
 * connectedDevices.
 */
package com.ralrovio.androiddevicetester

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

object AndroidDeviceTester {
    /**
     * Default Json configuration; the tests encode and decode device info through this same
     * instance.
     */
    val json: Json = Json

    /** True when [line] holds an entry of every list in [patterns]. */
    fun matchInLine(line: String, vararg patterns: List<String>): Boolean =
        patterns.all { pattern -> pattern.any { line.contains(it) } }

    /**
     * Streams the device log until the collector stops, passing every line through unfiltered.
     */
    fun adbLogCat(udid: String): Flow<String> = outputLines("adb", "-s", udid, "logcat")

    /**
     * getevent -l prints event types and codes as labels instead of numbers.
     */
    fun adbGetEvent(udid: String): Flow<String> = outputLines("adb", "-s", udid, "shell", "getevent", "-l")

    suspend fun deviceList(): List<AndroidConnectedDevice> = connectedDevices("adb", "devices")

    /**
     * Uses the same tab parsing as the adb list, then encodes the result to JSON and returns the
     * first emission of FastbootDeviceListFlow over that one-element flow.
     */
    suspend fun fastbootDeviceList(): List<AndroidConnectedDevice> {
        val devices = json.encodeToString(ListSerializer(AndroidConnectedDevice.serializer()), connectedDevices("fastboot", "devices"))
        return FastbootDeviceListFlow(flowOf(devices)).first()
    }

    /**
     * collectEvents runs only once the flow is collected, and each collection starts its own.
     */
    fun inputEvents(udid: String): Flow<InputEvent> = callbackFlow { collectEvents(udid) }

    fun restartDevice(udid: String): Flow<AndroidDevicePropertyInfoRaw> =
        RestartDeviceMapFlow(toolResult("adb", "-s", udid, "reboot"))

    /**
     * Unlike the other commands, the result is forwarded by a collector that is handed this flow's
     * own emitter.
     */
    fun restartFastbootDevice(udid: String): Flow<AndroidDevicePropertyInfoRaw> = flow {
        toolResult("fastboot", "-s", udid, "reboot").collect(RestartFastbootDeviceMapCollector(this))
    }

    fun eraseDevice(udid: String): Flow<AndroidDevicePropertyInfoRaw> = EraseDeviceFlow(
        toolResult("adb", "-s", udid, "shell", "am", "broadcast", "-a", "android.intent.action.FACTORY_RESET", "-p", "android")
    )

    /**
     * The number follows tel: as the intent's data URI, which the CALL action dials.
     */
    fun makeCall(udid: String, number: String): Flow<AndroidDevicePropertyInfoRaw> = MakeCallMapFlow(
        toolResult("adb", "-s", udid, "shell", "am", "start", "-a", "android.intent.action.CALL", "-d", "tel:$number")
    )

    /**
     * -r reinstalls over an existing copy of the package.
     */
    fun installHelper(udid: String, apkPath: String): Flow<AndroidDevicePropertyInfoRaw> =
        InstallHelperMapFlow(toolResult("adb", "-s", udid, "install", "-r", apkPath))

    fun helperInstalled(udid: String, packageName: String): Flow<AndroidDevicePropertyInfoRaw> =
        HelperInstalledMapFlow(toolResult("adb", "-s", udid, "shell", "pm", "path", packageName))

    /** Each `<udid><TAB><state>` line the tool prints, its state mapped by name. */
    private suspend fun connectedDevices(vararg command: String): List<AndroidConnectedDevice> =
        outputLines(*command).mapNotNull { line ->
            val fields = line.split('\t')
            // Drops lines without exactly one tab, such as the header adb prints above the list
            // and blank lines.
            if (fields.size != 2) return@mapNotNull null
            // Matches the state by name, ignoring case, so "device" gives DEVICE; a state that no
            // entry names becomes UNKNOWN.
            val connectionType = AndroidDeviceConnectionType.entries.find { it.name.equals(fields[1], true) }
            AndroidConnectedDevice(fields[0], connectionType ?: AndroidDeviceConnectionType.UNKNOWN)
        }.toList()

    /** Runs the tool to its end and emits `{"adbResult":<its exit code>}`. */
    private fun toolResult(vararg command: String): Flow<String> = flow {
        // runInterruptible lets cancellation interrupt the blocking waitFor on an IO thread.
        val exitCode = runInterruptible(Dispatchers.IO) {
            // Discarding stdout means no unread pipe can fill and stall the tool; stderr goes to
            // this JVM's stderr.
            ProcessBuilder(*command).redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .redirectError(ProcessBuilder.Redirect.INHERIT).start().waitFor()
        }
        // For example, exit code 1 gives {"adbResult":1}.
        emit("{\"adbResult\":$exitCode}")
    }

    /** The lines the command prints; the process is ended when the collector stops. */
    private fun outputLines(vararg command: String): Flow<String> = callbackFlow {
        // stderr is inherited, so only stdout lines reach the channel.
        val process = ProcessBuilder(*command).redirectError(ProcessBuilder.Redirect.INHERIT).start()
        launch(Dispatchers.IO) {
            // trySendBlocking parks the reader thread while the channel is full, so lines wait
            // rather than being dropped.
            process.inputStream.bufferedReader().forEachLine { trySendBlocking(it) }
            // Closing at end of stream completes the flow normally and lets awaitClose return.
            channel.close()
        }
        // Runs on completion or cancellation, so a collector that stops early, as with take(6),
        // ends logcat or getevent.
        awaitClose { process.destroy() }
    }
}
