@file:Suppress("ClassName")

package app.chat4

/** The first part of a C1_2 event (minified name; nothing in the tree gives its members). */
interface f2_2
