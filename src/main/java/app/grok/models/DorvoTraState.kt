package app.grok.models

/** An event sent from the model selector (a model or the premium upsell was clicked). */
interface DorvoTraState
