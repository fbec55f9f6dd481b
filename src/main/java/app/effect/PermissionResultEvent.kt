package app.effect

import app.feed.PermissionResult

/** The screen is told how a permission request it made was answered. */
data class PermissionResultEvent(val result: PermissionResult) : ChildPageLambda
