package app.chat2

import app.model.IdMasker

/** A single file (a camera capture or a shared image) chosen for the prompt. */
data class OnUriSelected(val uri: IdMasker) : ChatEvent
