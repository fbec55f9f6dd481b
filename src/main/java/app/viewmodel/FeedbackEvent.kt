package app.viewmodel

/** A key of [CreationExtras]: entries are looked up by key identity (or the key's equals). */
interface FeedbackEvent
