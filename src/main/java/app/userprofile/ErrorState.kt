package app.userprofile

/** An error shown on the user profile screen through [ShowError]. */
interface ErrorState
