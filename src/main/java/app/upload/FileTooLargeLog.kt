package app.upload

/** The log line of a file refused for its size, built only when it is logged. */
class FileTooLargeLog(
    private val maxFileSizeMb: Int,
    private val uri: String,
    private val fileSize: Long,
) : () -> String {
    override fun invoke(): String = "File $uri is $fileSize bytes, over the ${maxFileSizeMb}MB upload limit"
}
