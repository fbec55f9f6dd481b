package singlemedia

/** What the single-media screen is opened on. */
interface SingleMediaArgs
