package screens

import singlemedia.SingleMediaArgs

/** The single-media screen opened with [args]. */
data class SingleMediaConfig(val args: SingleMediaArgs)
