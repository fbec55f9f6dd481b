/*
 * Immutable display data for a video option: a title, an optional subtitle and an icon.
 */
package app.ui5

import ui.icons.Icon

data class VideoOptionUiData(val title: String, val subtitle: String?, val icon: Icon)
