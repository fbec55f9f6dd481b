package app.feedback

import app.datastore.UserPreferencesDataStoreFactory

/** The user's feedback choices, kept in the user's preferences store. */
class FeedbackPreferences(private val preferences: UserPreferencesDataStoreFactory)
