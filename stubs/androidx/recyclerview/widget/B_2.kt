// Stand-in for RecyclerView's GapWorker prefetch task (minified B_2): immediate flag, view velocity, distance to item, the view.
package androidx.recyclerview.widget

class B_2(
    @JvmField var a: Boolean = false,
    @JvmField var b: Int = 0,
    @JvmField var c: Int = 0,
    @JvmField var d: RecyclerView? = null,
)
