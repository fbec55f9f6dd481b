package app.effect

/** An effect of the media feed's screen (ActionRequirementEffect, CaldaZaEffect ...). */
interface InputColors
