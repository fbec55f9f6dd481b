package entity

/** A span of a post's text that carries meaning (bold, an inline image, a hashtag…), from [startIdx] to [endIdx]. */
interface TextEntity {
    val startIdx: Int
    val endIdx: Int
}
