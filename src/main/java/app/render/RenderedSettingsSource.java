/*
 * Measure policy that sizes its layout from two values read off the incoming constraints and hands
 * placement to DispatchFunction(6).
 */
package app.render;

import androidx.compose.ui.unit.Constraints;
import app.dispatch.DispatchFunction;

import java.util.List;

import androidx.compose.ui.layout.MeasurePolicy;
import l5.i0_2;
import l5.j0_2;

public final class RenderedSettingsSource implements MeasurePolicy {
    public static final RenderedSettingsSource INSTANCE = new RenderedSettingsSource();

    @Override
    public final i0_2 e(j0_2 scope, List list, long constraints) {
        int width = Constraints.k(constraints);
        int height = Constraints.j(constraints);
        DispatchFunction placement = new DispatchFunction(6);
        // The children list is never read, so the reported size never depends on the children.
        return scope.z(width, height, ig.h_2.x, placement);
    }
}
