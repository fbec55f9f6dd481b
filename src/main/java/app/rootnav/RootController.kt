package app.rootnav

/** The app's root navigation, under the name the activity's providers give it. */
typealias RootController = ai.x.grom.main.GrokRootComponent
