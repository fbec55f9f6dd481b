package stacktrace

/** Shortens a stack trace before it is reported. */
interface StackTraceTrimmer {
    fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
