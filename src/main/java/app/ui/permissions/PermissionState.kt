package app.ui.permissions

/** The photo permission state that the imagine feed keeps and hands to its screens. */
interface PermissionState
