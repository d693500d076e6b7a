/*
 * Works out the host operating system once, on first use of Environment, from a prefix of the
 * lowercased os.name; any other name gives OTHER.
 */
package com.ralrovio.environment

enum class OS { DARWIN, WINDOWS, LINUX, OTHER }

object Environment {
    /** The operating system named by the os.name property. */
    val os: OS = System.getProperty("os.name").lowercase().let {
        when {
            it.startsWith("mac") || it.startsWith("darwin") -> OS.DARWIN
            it.startsWith("windows") -> OS.WINDOWS
            it.startsWith("linux") -> OS.LINUX
            else -> OS.OTHER
        }
    }
}
