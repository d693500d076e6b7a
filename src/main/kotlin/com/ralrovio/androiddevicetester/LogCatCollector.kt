/*
 * Classifies each adb logcat line against LogCatPatterns and sends the matching LogCatEvent into
 * the producer's channel. Hardware matches are also written to the DataLogger as an XML-like
 * record. The branches are checked in a fixed order, so only the first match fires. Helper lines
 * are handled differently: their delimited payload is decoded as JSON into a HelperMessage.
 */
package com.ralrovio.androiddevicetester

import com.ralrovio.iosdevicetester.HelperMessage
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/** Колектор, за допомоги якого збираємо та обробляємо результати спостереження  */
internal class LogCatCollector(private val producerScope: ProducerScope<LogCatEvent>, private val dataLogger: DataLogger) : FlowCollector<String> {

	override suspend fun emit(eventRaw: String) {
		// Patterns are matched against this lowercased copy, while the helper branch reads
		// eventRaw so that its JSON keeps its case.
		val event = eventRaw.lowercase(Locale.ROOT)
		// Stays empty unless a hardware branch sets it, so helper messages and unmatched lines are
		// not logged.
		var log = ""
		if (AndroidDeviceTester.matchInLine(event, LogCatPatterns.volumeUp)) {
			// trySend never suspends; if the channel cannot take the event, it is dropped and the
			// result is ignored.
			log = "Volume Up"; producerScope.channel.trySend(LogCatEvent.VolumeUp)
		} else if (AndroidDeviceTester.matchInLine(event, LogCatPatterns.volumeDown)) {
			log = "Volume Down"; producerScope.channel.trySend(LogCatEvent.VolumeDown)
		} else if (AndroidDeviceTester.matchInLine(event, LogCatPatterns.powerButton)) {
			log = "Power Button"; producerScope.channel.trySend(LogCatEvent.PowerButton)
		} else if (AndroidDeviceTester.matchInLine(event, LogCatPatterns.touchscreen)) {
			log = "Touch Screen"; producerScope.channel.trySend(LogCatEvent.Touchscreen)
		} else if (AndroidDeviceTester.matchInLine(event, LogCatPatterns.proximity) || AndroidDeviceTester.matchInLine(event, LogCatPatterns.proximity, LogCatPatterns.proximityValues)) {
			log = "Proximity Sensor"; producerScope.channel.trySend(LogCatEvent.Proximity)
		} else if (AndroidDeviceTester.matchInLine(event, LogCatPatterns.audioJack)) {
			log = "Audio Jack"; producerScope.channel.trySend(LogCatEvent.AudioJack)
		} else if (AndroidDeviceTester.matchInLine(event, LogCatPatterns.fingerPrint) || AndroidDeviceTester.matchInLine(event, LogCatPatterns.fingerprintGoogle) && AndroidDeviceTester.matchInLine(event, LogCatPatterns.fingerPrintValuesGoogle)) {
			log = "Fingerprint Reader"; producerScope.channel.trySend(
			LogCatEvent.FingerPrint
		)
		} else if (AndroidDeviceTester.matchInLine(event, LogCatPatterns.helper)) {
			// If either marker is missing, substringAfter or substringBefore returns the whole
			// string unchanged.
			val message = eventRaw
				.substringAfter("-=[{||")
				.substringBefore("||}]=-")
			val messageData = AndroidDeviceTester.json.decodeFromString(HelperMessage.serializer(), message)
			producerScope.channel.trySend(LogCatEvent.HelperMessage(messageData.message, messageData.type))
		} else if (AndroidDeviceTester.matchInLine(event, LogCatPatterns.gps, LogCatPatterns.gpsValues)) {
			log = "GPS"; producerScope.channel.trySend(LogCatEvent.GPS)
		}
		// The <raw> element holds the lowercased line, not eventRaw.
		if (log.isNotEmpty()) dataLogger.log(
			"<log><tool>adb logcat</tool><method>logcat</method><domain>-</domain><keys>-</keys><presentationKeys>$log</presentationKeys><raw>$event</raw></log>"
		)
	}
}
