package chatdata

import app.datastore.UserPreferencesDataStoreFactory

/** The user's Grok settings, kept in the user's preference stores ([storage]). */
class ChatDataProviderImpl(val storage: UserPreferencesDataStoreFactory)
