package com.x.result

import result.Failure

/** Carries a failed [result.Result2] out of a chain of unwraps; [failure] is the result that failed. */
class ResultFailureException(val failure: Failure) : RuntimeException(failure.detail, failure.error)
