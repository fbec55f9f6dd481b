/*
 * Gives logging's LogLevel a name in this package.
 */
package re

typealias LogLevel = logging.LogLevel
