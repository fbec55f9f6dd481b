package audio

/** An audio input level passed to drawing and layout callbacks that size themselves by it. */
interface AudioLevel
