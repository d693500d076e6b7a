/*
 * Feeds a device's adb logcat output into this producer through a LogCatCollector given this
 * scope. Any failure's stack trace is logged, the logger is closed, and the failure is then
 * rethrown.
 */
package com.ralrovio.androiddevicetester

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<LogCatEvent>.logCatEvents(udid: String){
    if(udid.isBlank())throw IllegalArgumentException("udid cannot be blank")

    val dataLogger = DataLogger("ExternalDiagnosticsTestsInfoRequest")
    var thrown: Throwable? = null
    try {
        AndroidDeviceTester.adbLogCat(udid).collect(LogCatCollector(this, dataLogger))
    }catch (t:Throwable){
        dataLogger.log(t.stackTraceToString())
        thrown = t
    }
    finally {
        // A failure while closing is attached to the original failure instead of replacing it
        try {
            dataLogger.close()
        } catch (t: Throwable) {
            val first = thrown
            if (first == null) thrown = t else first.addSuppressed(t)
        }
    }
    thrown?.let { throw it }

    // Reached only when collection ended without error. Suspends until the channel is closed or
    // cancelled.
    awaitClose { }
}
