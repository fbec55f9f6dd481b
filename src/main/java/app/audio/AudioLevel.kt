package app.audio

/** The level of the recorded audio; [DEFAULT] before any is measured. */
enum class AudioLevel { DEFAULT }
