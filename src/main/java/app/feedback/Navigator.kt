package app.feedback

/** Where the settings screen reports that the user went elsewhere. */
interface Navigator
