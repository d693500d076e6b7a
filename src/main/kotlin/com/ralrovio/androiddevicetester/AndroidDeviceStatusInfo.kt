/*
 * Holds a device's status as one serializable record, in which every field defaults to null so
 * that any of them can be left out.
 */
package com.ralrovio.androiddevicetester

import kotlinx.serialization.Serializable

/**
 * simTray2 and simCard2 use the same types as simTray and simCard, so both SIM pairs are described
 * in the same way.
 */
@Serializable
data class AndroidDeviceStatusInfo(
    val deviceMode: AndroidMode? = null,
    val activationState: AndroidActivationState? = null,
    val simTray: AndroidSimTrayStatus? = null,
    val simCard: AndroidSimStatus? = null,
    val simTray2: AndroidSimTrayStatus? = null,
    val simCard2: AndroidSimStatus? = null,
    val rooted: Boolean? = null
)
