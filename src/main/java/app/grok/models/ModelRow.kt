package app.grok.models

/** A row of the model selector list. */
interface ModelRow
