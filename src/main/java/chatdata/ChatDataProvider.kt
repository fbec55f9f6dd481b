package chatdata

/** The user's Grok settings as the app reads them: [dataSource] streams the stored settings. */
interface ChatDataProvider {
    val dataSource: SettingsDataSource
}
