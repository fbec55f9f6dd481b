package handlers

/**
 * The user graph's factory of a handler (content settings 1, cancellation 3, chat retry 4), told apart by its mode: the media
 * actions' [app.media.actions.FactoryProvider] under the name the user graph gives it.
 */
typealias HandlerFactory = app.media.actions.FactoryProvider
