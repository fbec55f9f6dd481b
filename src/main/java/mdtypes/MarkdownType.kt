package mdtypes

/** What one node of the app's markdown model is: a block or inline kind with its own data. */
interface MarkdownType
