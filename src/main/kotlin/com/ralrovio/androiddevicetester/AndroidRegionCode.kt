/*
 * Five regions, each mapped to its two-letter country code.
 */
package com.ralrovio.androiddevicetester

enum class AndroidRegionCode(val stringValue: String){
    BRITAIN("GB"),
    US("US"),
    SPAIN("ES"),
    CANADA("CA"),
    MEXICO("MX");

    companion object {
        /**
         * The code must match exactly, so "GB" gives BRITAIN while "gb", "UK" or null give null.
         */
        fun fromString(stringValue: String?): AndroidRegionCode? {
            return entries.find { it.stringValue == stringValue }
        }
    }
}
