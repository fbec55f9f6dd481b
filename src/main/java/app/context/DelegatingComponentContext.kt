package app.context

import app.wrap.DelegatingWrapper

/**
 * Every member forwards to delegate; dependency is only stored and no override here reads it.
 */
class DelegatingComponentContext : o9.d_2 {

    val delegate: o9.d_2
    val dependency: DelegatingWrapper

    constructor(componentContext: o9.d_2, dependency: DelegatingWrapper) {
        this.delegate = componentContext
        this.dependency = dependency
    }

    override fun E(): o9.f_2 = delegate.E()

    override fun getLifecycle(): I9.d_2 = delegate.getLifecycle()

    override fun i(): H9.b_2 = delegate.i()

    override fun s(): K9.f_2 = delegate.s()

    override fun w(): G9.f_2 = delegate.w()
}
