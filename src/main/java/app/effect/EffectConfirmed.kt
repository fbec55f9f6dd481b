package app.effect

/** The effect was confirmed by the user. */
object EffectConfirmed
