package config

import settings.ConfigProvider

/** The configuration module that the app's graph is created with. */
class ConfigEntry(kind: Int) : ConfigProvider(kind)
