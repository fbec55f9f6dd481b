/*
 * Effect payload carrying the ErrorState that the profile component emits.
 */
package app.userprofile

public data class ShowError(val error: ErrorState)
