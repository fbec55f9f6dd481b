/*
 * Holds EntitySpan entries for an instance keeper and disposes each one's disposable when the
 * keeper destroys it.
 */
package app.dispatch2;

import com.arkivanov.essenty.instancekeeper.InstanceKeeper;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Disposes every tracked entry on destroy, then forgets them.
 */
public final class DisposableList implements InstanceKeeper.Instance {
    public final ArrayList<EntitySpan> entries = new ArrayList<>();

    @Override
    public final void onDestroy() {
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            ((EntitySpan) it.next()).disposable.dispose();
        }
        // Clearing after disposal stops a later onDestroy from disposing the same entries again.
        this.entries.clear();
    }
}
