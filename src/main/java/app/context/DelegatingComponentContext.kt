/*
 * Implements ComponentContext by forwarding each overridden member straight to the wrapped
 * delegate, while carrying a DelegatingWrapper alongside it.
 */
package app.context

import app.wrap.DelegatingWrapper
import com.arkivanov.decompose.ComponentContext

class DelegatingComponentContext : ComponentContext {

    val delegate: ComponentContext
    val dependency: DelegatingWrapper

    /**
     * Both fields are assigned only here and are vals, so delegate and dependency stay fixed for
     * the object's whole life.
     */
    constructor(componentContext: ComponentContext, dependency: DelegatingWrapper) {
        this.delegate = componentContext
        this.dependency = dependency
    }

    override fun E(): o9.f_2 = delegate.E()

    override fun getLifecycle(): I9.d_2 = delegate.getLifecycle()

    override fun i(): H9.b_2 = delegate.i()

    override fun s(): K9.f_2 = delegate.s()

    override fun w(): G9.f_2 = delegate.w()
}
