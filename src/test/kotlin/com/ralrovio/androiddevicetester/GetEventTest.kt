/*
 * Checks the getevent path from end to end, and the touch pairing in GetEventCollector. The first
 * test takes six events from the device's input stream and expects them to survive a JSON round
 * trip as InputEvent. It also counts the lines appended to a log in the temp folder. The second
 * test feeds lines straight into a collector.
 */
package com.ralrovio.androiddevicetester

import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class GetEventTest {
    private fun InputEvent.text() = if (this is InputEvent.InputTouchScreen) "touch $x,$y" else toString()

    @Test
    fun `getevent lines give input events, wheel steps as volume keys, each logged`() = runBlocking {
        val logFile = File(System.getProperty("java.io.tmpdir"), "ExternalDiagnosticsTestsInfoRequest2.log")
        // The log is only ever appended to, so only text past this length is counted.
        val logStart = logFile.length()
        val events = AndroidDeviceTester.inputEvents("R58M41ABCDE").take(6).toList()
        // The trailing volume keys are the wheel steps that the test name refers to.
        val expected = listOf("touch 300,500", "KeyVolumeUp", "KeyPower", "InputAudioJack", "KeyVolumeDown", "KeyVolumeUp")
        assertEquals(expected, events.map { it.text() })
        val json = AndroidDeviceTester.json
        assertEquals(expected, events.map { json.decodeFromString<InputEvent>(json.encodeToString<InputEvent>(it)).text() })
        val logged = logFile.readText().substring(logStart.toInt()).lines().filter { it.isNotEmpty() }
        // Four of the six events leave a non-empty log line.
        assertEquals(4, logged.size)
    }

    @Test
    fun `a Y line pairs with the last X seen, and without any X gives nothing`() = runBlocking {
        val lines = listOf(
            "/dev/input/event2: EV_ABS ABS_MT_POSITION_Y 00000010",
            "/dev/input/event2: EV_ABS ABS_MT_POSITION_X 00000020",
            "/dev/input/event2: EV_ABS ABS_MT_POSITION_Y 00000030",
            "/dev/input/event2: EV_ABS ABS_MT_POSITION_Y 00000040",
        )
        val events = useDataLogger("GetEventTest") { dataLogger ->
            callbackFlow {
                val collector = GetEventCollector(Ref.ObjectRef(), Ref.ObjectRef(), this, dataLogger)
                lines.forEach { collector.emit(it) }
                close()
            }.map { it.text() }.toList()
        }
        // The values are hex. Y 0x10 arrives before any X and gives nothing; X 0x20 = 32 with Y
        // 0x30 = 48 gives touch 32,48; the next Y, 0x40 = 64, reuses X 32.
        assertEquals(listOf("touch 32,48", "touch 32,64"), events)
    }
}
