// Stand-in for Play Core's review-flow request (minified): the manager and the sources it completes.
package eb

class d_2(
    @JvmField val a: f_2,
    @JvmField val b: cb.k_2,
    @JvmField val c: cb.k_2,
)
