package app.result

/** The media like calls' results under the names their callers use: [outcome.Outcome] and its cases. */
typealias ApiResult<T> = outcome.Outcome<T>
typealias Success<T> = outcome.Success<T>
typealias Failure = outcome.Failure
