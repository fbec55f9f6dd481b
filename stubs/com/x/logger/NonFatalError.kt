// Stand-in for the logger library's NonFatalError (the maker's, not served here): an error that is
// reported without ending the app.
package com.x.logger

open class NonFatalError(message: String?, cause: Throwable? = null) : Exception(message, cause)
