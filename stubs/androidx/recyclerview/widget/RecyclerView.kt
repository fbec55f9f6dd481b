// Stand-in for androidx.recyclerview.widget.RecyclerView (AAR only): the type prefetch tasks refer to.
package androidx.recyclerview.widget

open class RecyclerView
