package app.feedback;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Passes both operations straight to one store made from the factory under "satisfaction_prefs".
 */
public final class SatisfactionPrefs implements B6.i_2 {
    public final B6.i_2 store;

    public SatisfactionPrefs(g0.m_2 factory) {
        this.store = g0.m_2.a(factory, "satisfaction_prefs");
    }

    @Override
    public final Object a(Function2 function2, Continuation continuation) {
        return this.store.a(function2, continuation);
    }

    @Override
    public final zh.j b() {
        return this.store.b();
    }
}
