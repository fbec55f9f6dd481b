package app.pending

import app.datastore.UserPreferencesDataStoreFactory

/** Content the user has not finished, kept in the user's preferences store. */
class PendingContentStore(private val preferences: UserPreferencesDataStoreFactory)
