package app.feed

import masking.IdMasker

/** This uri or id as it may be written to logs: masked. */
internal fun String.banish(): String = IdMasker.mask(this)
