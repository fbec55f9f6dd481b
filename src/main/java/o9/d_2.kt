@file:Suppress("ClassName")

package o9

/** Decompose's ComponentContext under its minified name. */
typealias d_2 = com.arkivanov.decompose.ComponentContext
