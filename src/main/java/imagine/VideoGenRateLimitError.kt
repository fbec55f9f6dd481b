/*
 * The rate-limit failure kind, with no fields; instances compare by identity.
 */
package imagine

class VideoGenRateLimitError : VideoGenError
