package com.ralrovio.androiddevicetester

enum class AndroidInternalDiagnosticTestResult {
    /** Test success */
    PASS,

    /** Test damaged  */
    DAMAGED,

    /** Testing  */
    TESTING,

    NOT_APPLY,

    COMING_SOON;

    companion object {
        /** Returns the entry whose name equals [value], or null if there is none. */
        fun fromString(value: String?): AndroidInternalDiagnosticTestResult? {
            for (test in entries) {
                // The match is exact and case-sensitive, so lowercase or padded text, or a null
                // value, yields null.
                if (test.name == value) {
                    return test
                }
            }
            return null
        }
    }
}
