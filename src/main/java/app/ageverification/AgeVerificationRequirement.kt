package app.ageverification

import verification.AgeVerificationStatus

/** An action may run only while the user's age status is one of [statuses]; an empty set asks nothing. */
data class AgeVerificationRequirement(val statuses: Set<AgeVerificationStatus>)
