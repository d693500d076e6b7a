package com.ralrovio.androiddevicetester

import java.io.Closeable
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter

/** Appends each record as one line to `<name>.log` in the JVM's temp folder. */
class DataLogger(name: String) : Closeable {
    private val writer = PrintWriter(FileWriter(File(System.getProperty("java.io.tmpdir"), "$name.log"), true), true)

    fun log(text: String) = writer.println(text)

    override fun close() = writer.close()
}

/** Opens a [DataLogger] for [block] and closes it afterwards. */
inline fun <T> useDataLogger(name: String, block: (DataLogger) -> T): T = DataLogger(name).use(block)
