/*
 * Outcomes a manual test can have, parsed from text by constant name.
 */
package com.ralrovio.androiddevicetester

enum class AndroidManualTestResult {
    PASS, DAMAGED, TESTING, NOT_APPLY, COMING_SOON, NOT_TESTED;

    companion object {
        /**
         * The name match is exact and case-sensitive, so "pass", unknown text or null all give
         * null.
         */
        fun fromString(value: String?): AndroidManualTestResult? {
            return entries.find { it.name == value }
        }
    }
}
