package chatdata

import app.datastore.UserPreferencesDataStoreFactory

/** The user's Grok settings, kept in the user's preference stores ([storage]). */
class ChatDataProviderImpl(val storage: UserPreferencesDataStoreFactory) : ChatDataProvider {
    override val dataSource = object : SettingsDataSource {
        override fun dataFlow() = storage.create("grok_settings").data
    }
}
