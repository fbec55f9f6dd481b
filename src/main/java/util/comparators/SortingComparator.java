/*
 * SortingComparator is one Comparator class whose kind field picks a comparison rule, and target
 * holds whatever that rule needs. Kind 0 compares by an array of selector functions in turn, kind
 * 1 ranks ConfigStore entries by their spec type, kind 2 delegates to a PlayerEventHandler, and
 * every other kind delegates to a ComparisonFunction. Kind and target must match: a target of the
 * wrong type fails with ClassCastException at compare time.
 */
package util.comparators;

import app.playback.state.PlayerEventHandler;

import android.media.MediaCodec;

import tasks.BoxState;

import kotlin.comparisons.ComparisonsKt;

import config.ConfigStore;

import kotlin.jvm.functions.Function1;

import requirements.ActionRequirementUiState;

import comparison.ComparisonFunction;

import java.util.Comparator;

public final class SortingComparator implements Comparator {
    /**
     * Kinds 0 and 1 have their own rules, kind 2 uses the PlayerEventHandler, and any other value,
     * negative ones included, falls to the ComparisonFunction branch.
     */
    public final int kind;
    /**
     * Kind 1 ignores target entirely. The other kinds cast it to the type their branch expects.
     */
    public final Object target;

    public SortingComparator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        int result;
        switch (this.kind) {
            case 0:
                // If the array is empty, or every selector returns equal values, the result stays
                // 0 and the two items count as equal.
                Function1[] selectors = (Function1[]) this.target;
                result = 0;
                // The first selector whose values differ decides the order.
                for (Function1 selector : selectors) {
                    // Kotlin's compareValues puts null before any non-null value. Each non-null
                    // selector result must be Comparable or the cast throws.
                    int comparison = ComparisonsKt.compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
                    if (comparison != 0) {
                        result = comparison;
                        break;
                    }
                }
                break;
            case 1:
                ConfigStore configStore = (ConfigStore) first;
                ConfigStore configStore2 = (ConfigStore) second;
                Class cls = configStore.spec.type;
                int rank;
                if (cls == MediaCodec.class) {
                    rank = 2;
                } else if (cls == BoxState.class || cls == ActionRequirementUiState.class) {
                    rank = 0;
                } else {
                    rank = 1;
                }
                Class cls2 = configStore2.spec.type;
                // Ranks are 0 for BoxState or ActionRequirementUiState, 2 for MediaCodec and 1 for
                // any other type, so ascending order puts those two types first and MediaCodec
                // last. For example, MediaCodec against BoxState gives 2 - 0 = 2, so the first
                // entry sorts after the second. The result always lies between -2 and 2.
                return rank - (cls2 == MediaCodec.class ? 2 : (cls2 == BoxState.class || cls2 == ActionRequirementUiState.class) ? 0 : 1);
            case 2:
                // The handler's result is treated as a Number and truncated with intValue, so a
                // non-numeric return throws ClassCastException.
                result = ((Number) ((PlayerEventHandler) this.target).invoke(first, second)).intValue();
                break;
            default:
                result = ((Number) ((ComparisonFunction) this.target).invoke(first, second)).intValue();
                break;
        }
        return result;
    }
}
