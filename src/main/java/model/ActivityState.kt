package model

/** The state of something that runs for a while (a search, a session): whether it is still running. */
interface ActivityState {
    fun isActive(): Boolean
}
