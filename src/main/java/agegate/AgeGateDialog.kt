package agegate

/** What the age-gating sheet shows: one of its three steps. */
sealed interface AgeGateDialog

/** The notice that some content is limited for the user's age. */
data object AgeGateNotice : AgeGateDialog

/** The birth-year picker. */
data object AgeGateYearPicker : AgeGateDialog

/** The question that asks the user to confirm their age. */
data object AgeGateConfirm : AgeGateDialog
