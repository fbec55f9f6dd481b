package app.effect

/** The effect asked to be hidden. */
object EffectHideAction
