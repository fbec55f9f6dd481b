package generation

/** The work failed; [code] is the failure's reason ("moderation", "rate_limit" or another). */
data class ProgressError(val code: String) : ProgressEvent
