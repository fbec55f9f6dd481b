package app.effect

/** The effect asked to be shown. */
object EffectShowAction
