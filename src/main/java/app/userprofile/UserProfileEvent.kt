package app.userprofile

/** An edit made on the user profile screen (first name, last name, birth date). */
sealed interface UserProfileEvent
