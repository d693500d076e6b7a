package com.ralrovio.androiddevicetester

/**
 * Declaration order sets each entry's ordinal, so reordering changes ordinal values.
 */
enum class AndroidExternalDiagnosticTestResult {
    /** Test success */
    PASS,

    /** Test damaged  */
    DAMAGED,

    /** Testing  */
    TESTING,

    NOT_APPLY,

    COMING_SOON
}
