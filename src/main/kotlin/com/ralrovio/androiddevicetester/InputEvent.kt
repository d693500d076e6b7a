/*
 * A closed set of serializable input events, with touches carrying coordinates and the other
 * events carrying no data.
 */
package com.ralrovio.androiddevicetester

import kotlinx.serialization.Serializable

@Serializable
sealed class InputEvent {

    /**
     * A plain class, so two touches with equal x and y are not equal.
     */
    @Serializable
    class InputTouchScreen(
        val x: Int,
        val y: Int
    ) : InputEvent()

    /**
     * Events without data are single objects.
     */
    @Serializable
    data object InputAudioJack : InputEvent()

    @Serializable
    data object KeyPower : InputEvent()

    @Serializable
    data object KeyVolumeUp : InputEvent()

    @Serializable
    data object KeyVolumeDown : InputEvent()

    @Serializable
    data object KeySpecial : InputEvent()
}
