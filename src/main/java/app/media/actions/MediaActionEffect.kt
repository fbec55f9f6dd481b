package app.media.actions

/** A one-off effect of a media action (a sheet to show, a requirement to fulfil). */
interface MediaActionEffect
