package app.userprofile

/**
 * The user profile page of the settings: the profile being edited ([ChildPageLoaded]), its edits
 * ([UserProfileEvent]) and the errors it shows ([ShowError]).
 */
interface GrokUserProfileComponent

/** The save button was clicked. */
data object SaveClicked : UserProfileEvent
