package app.permissions

/**
 * The activity-side holder the feedback host is given; [ActivityPermissionLauncher] is the one
 * the app builds.
 */
interface ServiceHolder
