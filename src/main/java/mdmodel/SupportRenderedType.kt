package mdmodel

import mdtypes.MarkdownType

/**
 * A node kind that only the renderer's [render.RenderSupport] can draw (the app's own blocks, not
 * markdown's): the rich-text renderer hands it over under its own group.
 */
interface SupportRenderedType : MarkdownType
