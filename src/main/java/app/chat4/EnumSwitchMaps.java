/*
 * Builds lookup tables that map enum ordinals of ContentKind and RequestKind to switch labels,
 * where ordinal k maps to label k + 1 for the first three constants. Slots not written stay 0.
 */
package app.chat4;

import app.shared.ContentKind;
import app.shared.ContentKindCompanion;

public abstract class EnumSwitchMaps {

    public static final int[] $EnumSwitchMapping$0;


    // Switch labels indexed by enum ordinal.
    static {
        int[] iArr = new int[ContentKind.values().length];
        // A NoSuchFieldError caught here leaves that slot at 0 instead of aborting static
        // initialization.
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ContentKindCompanion companion = ContentKind.Companion;
            iArr[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ContentKindCompanion companion = ContentKind.Companion;
            iArr[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = iArr;
        // RequestKind gets the same scheme, with ordinals 0, 1 and 2 mapping to labels 1, 2 and 3.
        int[] requestKinds = new int[RequestKind.values().length];
        try {
            requestKinds[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            RequestKind query = RequestKind.QUERY;
            requestKinds[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            RequestKind query = RequestKind.QUERY;
            requestKinds[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
