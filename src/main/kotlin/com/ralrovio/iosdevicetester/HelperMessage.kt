package com.ralrovio.iosdevicetester

import kotlinx.serialization.Serializable

/** A message the helper app writes to the device log. */
@Serializable
data class HelperMessage(val message: String, val type: String)
