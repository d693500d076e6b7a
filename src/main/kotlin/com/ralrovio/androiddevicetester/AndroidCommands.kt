/*
 * Lists command constants with no values; only names and ordinals tell them apart.
 */
package com.ralrovio.androiddevicetester

enum class AndroidCommands {
    CALL,
    TAKE_PICTURE,
    REBOOT,
    SHUTDOWN,
    RECOVERY,
    ACTIVATE,
    DEACTIVATE,
    BACK
}
