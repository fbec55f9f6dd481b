package agegate

/** The answers the age-gating sheet sends for its steps. */
sealed interface AgeGateEvent {
    /** The notice was taken note of. */
    data object NoticeConfirmed : AgeGateEvent

    /** The birth-year picker was closed without a year. */
    data object PickerDismissed : AgeGateEvent

    /** The user goes on to give their age. */
    data object Confirmed : AgeGateEvent

    /** The user declined to give their age. */
    data object ConfirmDismissed : AgeGateEvent

    /** The birth year picked. */
    data class YearSelected(val year: Int) : AgeGateEvent
}
