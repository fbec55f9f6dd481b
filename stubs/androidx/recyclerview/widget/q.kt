// Stand-in for a RecyclerView helper record (minified q) ordered by its position a.
package androidx.recyclerview.widget

class q(@JvmField var a: Int = 0)
