package app.barchart

/** The table code's names for the rich-text scope and the row and body builders. */
typealias ChartScope = richtext.RichTextScope
typealias ThumbsFeedback = richtext.TableRowScope
typealias SuggestionRepository = richtext.TableBodyScope
