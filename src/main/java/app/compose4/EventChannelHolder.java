/*
 * Owns an events object made once in the constructor; close() only passes Unit to events.r.
 */
package app.compose4;

import kotlin.Unit;

public final class EventChannelHolder implements f4.g_2 {
    public final yh.j events;

    public EventChannelHolder() {
        this.events = qb.b_2.b(0, null, null, 7);
    }

    @Override
    public final void close() {
        Unit unit = Unit.INSTANCE;
        this.events.r(unit);
    }
}
