package app.preferences

import app.datastore.UserPreferencesDataStoreFactory

/** The user's preferences, kept in the user's preferences store. */
class PreferencesRepository(private val preferences: UserPreferencesDataStoreFactory)
