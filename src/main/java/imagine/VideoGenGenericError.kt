/*
 * The generic video generation failure: one shared object, carrying no details.
 */
package imagine

object VideoGenGenericError : VideoGenError
