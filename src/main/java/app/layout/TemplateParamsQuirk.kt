package app.layout

/** A device quirk: its record and video-snapshot templates need the capture intent set explicitly. */
data class TemplateParamsQuirk(val overrideRecordTemplate: Boolean = false, val overrideVideoSnapshotTemplate: Boolean = false)
