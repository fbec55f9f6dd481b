// Kotlin's MatchResult member under the minified name the markdown code calls.
package markdown

/** MatchResult.groupValues. */
fun MatchResult.a(): List<String> = groupValues
