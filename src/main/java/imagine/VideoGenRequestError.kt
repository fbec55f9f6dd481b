/*
 * The request failure kind, with an optional message that is null by default.
 */
package imagine

class VideoGenRequestError(val message: String? = null) : VideoGenError
