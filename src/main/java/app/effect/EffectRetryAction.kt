package app.effect

/** The failed effect asked to be tried again. */
object EffectRetryAction
