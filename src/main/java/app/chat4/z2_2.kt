@file:Suppress("ClassName")

package app.chat4

/** The second part of a C1_2 event (minified name; nothing in the tree gives its members). */
interface z2_2
