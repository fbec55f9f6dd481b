package app.datastore

/** The user's settings, kept in the user's preferences store. */
class SettingsStore(private val preferences: UserPreferencesDataStoreFactory)
