// The markdown strikethrough node is commonmark-java's GFM strikethrough extension.
package strikethrough

typealias StrikethroughNode = org.commonmark.ext.gfm.strikethrough.Strikethrough
