package richtext

/**
 * Receiver of rich-text content (markdown blocks, tables, quotes): the scope their composables are
 * written against. [Default] is the scope a rich-text root hands its children.
 */
interface RichTextScope {
    companion object Default : RichTextScope
}
