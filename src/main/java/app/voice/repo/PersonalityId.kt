package app.voice.repo

import Oh.e_2

/**
 * At runtime this is the bare String except where boxed.
 */
@JvmInline
@e_2
value class PersonalityId(
    val value: String
)
