/*
 * Four actions: two on/off switches and two step changes up or down.
 */
package com.ralrovio.androiddevicetester

enum class AndroidPropertiesValues {
    ENABLE, DISABLE, INCREMENT, DECREMENT
}
