package app.feed

import image.args.CaldaZaMode

/**
 * One menu item per mode that passes the filters in caldaZaMenuConfig.
 */
internal data class MakeVideo(val mode: CaldaZaMode) : MenuItem2
