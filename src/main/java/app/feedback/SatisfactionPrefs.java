/*
 * A Preferences DataStore that forwards updateData and getData to a store created once, in the
 * constructor, by g0.DataStoreProvider under the name satisfaction_prefs.
 */
package app.feedback;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SatisfactionPrefs implements androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> {
    public final androidx.datastore.core.DataStore store;

    public SatisfactionPrefs(g0.DataStoreProvider factory) {
        this.store = g0.DataStoreProvider.create(factory, "satisfaction_prefs");
    }

    @Override
    public final Object updateData(Function2 function2, Continuation continuation) {
        return this.store.updateData(function2, continuation);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow getData() {
        return this.store.getData();
    }
}
