package privacy

/** The text as a log may show it: its last four characters, the rest as asterisks. */
fun String.maskForLogging(): String = if (length <= 4) "*".repeat(length) else "*".repeat(length - 4) + takeLast(4)
