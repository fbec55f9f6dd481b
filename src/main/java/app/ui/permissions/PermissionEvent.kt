package app.ui.permissions

/** An event of the photo permission flow that the imagine feed handles. */
interface PermissionEvent
