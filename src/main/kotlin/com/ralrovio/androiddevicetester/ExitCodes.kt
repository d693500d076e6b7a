/*
 * Names integer exit codes as compile-time constants; the values skip numbers, so they are not a
 * contiguous range.
 */
package com.ralrovio.androiddevicetester

object ExitCodes {
  const val OK = 0
  const val BAD_REQUEST = 5
  const val PARENT_PROCESS_DEAD = 7
  const val TIMEOUT = 8
  const val SIGINT = 9
}
