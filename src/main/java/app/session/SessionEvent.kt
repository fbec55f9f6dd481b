package app.session

/** A change to the user's conversations made from one history list, which the other lists reload for. */
interface SessionEvent : LoadingState
