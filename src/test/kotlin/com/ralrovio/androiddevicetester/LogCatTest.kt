/*
 * Checks logcat parsing: nine events read in order from the device's logcat, one per hardware
 * pattern plus a helper message, with <log> records appended to a temp log. Two further tests
 * check that a blank udid is refused and that a line matching several patterns yields a single
 * event.
 */
package com.ralrovio.androiddevicetester

import java.io.File
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class LogCatTest {
    private val logFile = File(System.getProperty("java.io.tmpdir"), "ExternalDiagnosticsTestsInfoRequest.log")

    @Test
    fun `logcat lines give their hardware events, each logged`() = runBlocking {
        // Records the log's length, so only records from this run are counted.
        val logStart = logFile.length()
        val events = callbackFlow { logCatEvents("R58M41ABCDE") }.take(9).toList()
        assertEquals(
            listOf(
                LogCatEvent.VolumeUp, LogCatEvent.VolumeDown, LogCatEvent.PowerButton, LogCatEvent.Touchscreen,
                LogCatEvent.Proximity, LogCatEvent.AudioJack, LogCatEvent.FingerPrint, LogCatEvent.GPS,
                LogCatEvent.HelperMessage("Front camera OK", "frontCamera"),
            ),
            events
        )
        val logged = logFile.readText().substring(logStart.toInt()).lines().filter { it.startsWith("<log>") }
        // Eight <log> records are expected against nine events.
        assertEquals(8, logged.size)
        // The first record names volume up by its presentation label.
        assertEquals(true, logged[0].contains("<presentationKeys>Volume Up</presentationKeys>"))
    }

    @Test
    fun `a blank udid is refused`() {
        // The check runs only when collection starts the producer, so toList is needed to raise
        // it.
        assertThrows<IllegalArgumentException> { runBlocking { callbackFlow { logCatEvents(" ") }.toList() } }
    }

    @Test
    fun `a line matching several events gives only the first branch's`() = runBlocking {
        // The line holds both the touchscreen and the volume-up pieces in mixed case, yet only
        // VolumeUp comes out.
        val line = "I ViewRootImpl: MotionEvent { action=ACTION_DOWN } after KeyEvent { action=ACTION_DOWN, keyCode=KEYCODE_VOLUME_UP }"
        val events = useDataLogger("LogCatTest") { dataLogger ->
            callbackFlow { flowOf(line).collect(LogCatCollector(this, dataLogger)); close() }.toList()
        }
        assertEquals(listOf(LogCatEvent.VolumeUp), events)
    }
}
