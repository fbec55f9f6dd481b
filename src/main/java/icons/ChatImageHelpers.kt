package icons

import ai.x.grom.R
import ui.icons.Icon
import ui.icons.IconRegistry

/** The icons of the chat input's trailing buttons. */
object ChatImageHelpers {
    /** Cancel: leaves voice mode. */
    @JvmField val cancelIcon: Icon = Icon(R.drawable.ic_input_cancel, false)

    /** Send. */
    @JvmField val sendIcon: Icon = IconRegistry.sendIcon

    /** Voice mode. */
    @JvmField val voiceIcon: Icon = Icon(R.drawable.ic_input_voice, false)
}
