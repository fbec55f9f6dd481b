/*
 * Adapts an AnimatedVisibilityScope to DescriptorProvider: it offers no page descriptor and
 * forwards rendering to the wrapped scope.
 */
package app.compose;

import app.descriptors.PageDescriptor;
import app.pages.DescriptorProvider;
import app.animation.ContentRenderer;
import app.transition.AnimatedVisibilityScope;

public final class DelegatingProvider
implements DescriptorProvider,
AnimatedVisibilityScope {
    public final int variant;
    public final AnimatedVisibilityScope delegate;

    public DelegatingProvider(AnimatedVisibilityScope delegate, int variant) {
        this.variant = variant;
        this.delegate = delegate;
    }

    @Override
    public final PageDescriptor descriptor() {
        switch (this.variant) {
            default: {
                return null;
            }
            case 0: 
        }
        return null;
    }

    @Override
    public final ContentRenderer renderer() {
        switch (this.variant) {
            default: {
                return this.delegate.renderer();
            }
            case 0: 
        }
        return this.delegate.renderer();
    }
}
