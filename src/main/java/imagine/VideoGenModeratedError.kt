/*
 * The moderated failure kind: a single shared object without any details.
 */
package imagine

object VideoGenModeratedError : VideoGenError
