package app.focus

import app.datastore.UserPreferencesDataStoreFactory

/** The user's focus setting, kept in the user's preferences store. */
class FocusController(private val preferences: UserPreferencesDataStoreFactory)
