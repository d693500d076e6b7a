package com.ralrovio.logger

/** Writes each message as one line on stderr, led by its level and tag. */
class Logger(private val tag: String) {
    fun d(message: () -> String) {
        System.err.println("D/$tag: ${message()}")
    }

    fun w(throwable: Throwable) {
        System.err.println("W/$tag: ${throwable.stackTraceToString()}")
    }
}
