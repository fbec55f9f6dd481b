package imagine

/** Why a video generation failed, as reported to analytics. */
sealed interface VideoGenError
