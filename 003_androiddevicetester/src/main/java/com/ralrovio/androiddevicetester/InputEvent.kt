package com.ralrovio.androiddevicetester

import kotlinx.serialization.Serializable

@Serializable
sealed class InputEvent {

    /**
     * Plain class, not data: instances compare by reference, unlike the data objects.
     */
    class InputTouchScreen(
        val x: Int,
        val y: Int
    ) : InputEvent()

    data object InputAudioJack : InputEvent()

    data object KeyPower : InputEvent()

    data object KeyVolumeUp : InputEvent()

    data object KeyVolumeDown : InputEvent()

    data object KeySpecial : InputEvent()
}
