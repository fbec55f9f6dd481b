/*
 * Builds, once at class load, an int table sized to NavIconType's constant count, storing 1 at
 * index 0 and 2 at index 1; a NoSuchFieldError on either step leaves that slot at 0.
 */
package app.sharedtransition.ui;

public abstract class NavigationDirectionMapping {
    public static final int[] $SwitchMap$sharedtransition$NavIconType;

    static {
        int[] mapping = new int[NavIconType.values().length];
        try {
            NavIconType back = NavIconType.BACK;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            NavIconType back = NavIconType.BACK;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$sharedtransition$NavIconType = mapping;
    }
}
