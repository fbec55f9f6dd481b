package logs

/** A log file kept with crash reports. */
interface LogStore {
    fun writeToLog(timestamp: Long, message: String)

    fun readLogAsString(): String?

    fun closeLogFile()
}
