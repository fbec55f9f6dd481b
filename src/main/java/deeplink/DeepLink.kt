package deeplink

/** A link the app was opened with, parsed into the screen it asks for. */
sealed interface DeepLink
