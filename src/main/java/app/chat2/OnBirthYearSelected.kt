package app.chat2

/** The age-gating sheet's answer: the user's birth year, with the [source] that opened the sheet (a held send goes out once it is stored). */
data class OnBirthYearSelected(val year: Int, val source: ConversationSource?) : ChatEvent
