package app.userprofile

import result.Failure
import result.Result2

/** The first name is empty. */
data object ChildPageLambda : ErrorState

/** The last name is empty. */
data object ChatRepository : ErrorState

/** The profile could not be saved. */
data object DorvoTraState : ErrorState

/** The error of a failed result; null for a success. */
internal val Result2<*>.error: Throwable? get() = (this as? Failure)?.error
