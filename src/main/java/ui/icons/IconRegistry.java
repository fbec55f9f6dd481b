/*
 * IconRegistry holds shared Icon constants as static final fields, all built when the class is
 * first initialized. Initialization runs in source order, with the two static blocks interleaved
 * among the fields. Every Icon here, including those built in the static blocks, has autoMirror
 * false, so two entries can differ only by drawableRes. Callers read the fields directly.
 * Comparing entries with Icon.equals matches on values, so a fresh Icon built with the same id and
 * flag equals the stored one even though it is a different object.
 */
package ui.icons;

/**
 * The class is abstract and declares only static fields, so no instance is needed to reach any
 * icon.
 */
public abstract class IconRegistry {

    /**
     * This is the only entry whose drawableRes is zero. It still equals any other Icon built with
     * a zero id and false, and it hashes to 0*31 + 1237 = 1237.
     */
    public static final Icon iconSlot1 = new Icon(0x0, false);
    public static final Icon iconSlot2 = new Icon(0x7f080169, false);
    public static final Icon iconSlot3 = new Icon(0x7f08016d, false);
    public static final Icon iconSlot4 = new Icon(0x7f080172, false);

    /**
     * Slot numbers follow field order and run from 1 to 88 without gaps, but they do not follow
     * the ids. For example, iconSlot5 holds 0x7f080170, which is lower than iconSlot4's
     * 0x7f080172, so do not assume that a higher slot means a higher id.
     */
    public static final Icon iconSlot5 = new Icon(0x7f080170, false);
    public static final Icon iconSlot6 = new Icon(0x7f080173, false);
    public static final Icon iconSlot7 = new Icon(0x7f080178, false);
    public static final Icon iconSlot8 = new Icon(0x7f080179, false);
    public static final Icon iconSlot9 = new Icon(0x7f08017c, false);
    public static final Icon iconSlot10 = new Icon(0x7f08018a, false);
    public static final Icon iconSlot11 = new Icon(0x7f08019c, false);
    public static final Icon iconSlot12 = new Icon(0x7f0801a4, false);
    public static final Icon iconSlot13 = new Icon(0x7f0801a6, false);
    public static final Icon iconSlot14 = new Icon(0x7f0801af, false);

    static {
        new Icon(0x7f0801c7, false);
    }

    /**
     * Static fields are assigned in the order written. If a new initializer reads a field declared
     * further down, it gets null, because that field's Icon has not been built yet.
     */
    public static final Icon iconSlot15 = new Icon(0x7f0801e4, false);
    public static final Icon iconSlot16 = new Icon(0x7f0801e7, false);
    public static final Icon iconSlot17 = new Icon(0x7f0801e8, false);
    public static final Icon iconSlot18 = new Icon(0x7f0801f0, false);
    public static final Icon iconSlot19 = new Icon(0x7f0801f3, false);
    public static final Icon iconSlot20 = new Icon(0x7f0801f5, false);
    public static final Icon iconSlot21 = new Icon(0x7f0801f8, false);
    public static final Icon iconSlot22 = new Icon(0x7f0801fb, false);
    public static final Icon iconSlot23 = new Icon(0x7f0801fe, false);
    public static final Icon iconSlot24 = new Icon(0x7f08022a, false);
    public static final Icon iconSlot25 = new Icon(0x7f080233, false);
    public static final Icon iconSlot26 = new Icon(0x7f080237, false);
    public static final Icon iconSlot27 = new Icon(0x7f080241, false);
    public static final Icon iconSlot28 = new Icon(0x7f08024b, false);
    public static final Icon iconSlot29 = new Icon(0x7f080257, false);
    public static final Icon iconSlot30 = new Icon(0x7f080269, false);
    public static final Icon iconSlot31 = new Icon(0x7f080271, false);
    public static final Icon iconSlot32 = new Icon(0x7f080279, false);
    public static final Icon iconSlot33 = new Icon(0x7f08027b, false);
    public static final Icon iconSlot34 = new Icon(0x7f08027d, false);
    public static final Icon iconSlot35 = new Icon(0x7f08029c, false);
    public static final Icon iconSlot36 = new Icon(0x7f0802af, false);
    public static final Icon iconSlot37 = new Icon(0x7f0802b1, false);
    public static final Icon iconSlot38 = new Icon(0x7f0802b4, false);
    public static final Icon iconSlot39 = new Icon(0x7f0802bb, false);
    public static final Icon iconSlot40 = new Icon(0x7f0802c4, false);
    public static final Icon iconSlot41 = new Icon(0x7f0802ca, false);
    public static final Icon iconSlot42 = new Icon(0x7f0802e0, false);
    public static final Icon iconSlot43 = new Icon(0x7f0802e4, false);
    public static final Icon iconSlot44 = new Icon(0x7f0802e8, false);
    public static final Icon iconSlot45 = new Icon(0x7f0802ef, false);
    public static final Icon iconSlot46 = new Icon(0x7f0802f1, false);
    public static final Icon iconSlot47 = new Icon(0x7f0802f2, false);
    public static final Icon iconSlot48 = new Icon(0x7f0802f3, false);
    public static final Icon iconSlot49 = new Icon(0x7f0802fc, false);
    public static final Icon iconSlot50 = new Icon(0x7f08030b, false);
    public static final Icon iconSlot51 = new Icon(0x7f080311, false);
    public static final Icon iconSlot52 = new Icon(0x7f080349, false);
    public static final Icon iconSlot53 = new Icon(0x7f08034b, false);
    public static final Icon iconSlot54 = new Icon(0x7f08037d, false);
    public static final Icon iconSlot55 = new Icon(0x7f08037e, false);
    public static final Icon iconSlot56 = new Icon(0x7f080381, false);
    public static final Icon iconSlot57 = new Icon(0x7f080386, false);
    public static final Icon iconSlot58 = new Icon(0x7f08038c, false);
    public static final Icon iconSlot59 = new Icon(0x7f0803b5, false);
    public static final Icon iconSlot60 = new Icon(0x7f0803b6, false);
    public static final Icon iconSlot61 = new Icon(0x7f0803b8, false);
    public static final Icon iconSlot62 = new Icon(0x7f0803bb, false);
    public static final Icon iconSlot63 = new Icon(0x7f0803c2, false);
    public static final Icon iconSlot64 = new Icon(0x7f0803dd, false);
    public static final Icon iconSlot65 = new Icon(0x7f0803e4, false);
    public static final Icon iconSlot66 = new Icon(0x7f0803ea, false);
    public static final Icon iconSlot67 = new Icon(0x7f0803f0, false);
    public static final Icon iconSlot68 = new Icon(0x7f080401, false);
    public static final Icon iconSlot69 = new Icon(0x7f080403, false);
    public static final Icon iconSlot70 = new Icon(0x7f080408, false);
    public static final Icon iconSlot71 = new Icon(0x7f08040b, false);
    public static final Icon iconSlot72 = new Icon(0x7f08040d, false);
    public static final Icon iconSlot73 = new Icon(0x7f08040f, false);
    public static final Icon iconSlot74 = new Icon(0x7f080410, false);
    public static final Icon iconSlot75 = new Icon(0x7f08043a, false);

    static {
        new Icon(0x7f080442, false);
    }

    /**
     * Numbering resumes at 76 after the static block. Adding a slot in the middle means
     * renumbering every later field name by hand, because nothing derives the names.
     */
    public static final Icon iconSlot76 = new Icon(0x7f080444, false);
    public static final Icon iconSlot77 = new Icon(0x7f080445, false);
    public static final Icon iconSlot78 = new Icon(0x7f08044b, false);
    public static final Icon iconSlot79 = new Icon(0x7f08045e, false);
    public static final Icon iconSlot80 = new Icon(0x7f080465, false);
    public static final Icon iconSlot81 = new Icon(0x7f08046f, false);
    public static final Icon iconSlot82 = new Icon(0x7f080471, false);
    public static final Icon iconSlot83 = new Icon(0x7f080473, false);
    public static final Icon iconSlot84 = new Icon(0x7f080475, false);
    public static final Icon iconSlot85 = new Icon(0x7f0804a0, false);
    public static final Icon iconSlot86 = new Icon(0x7f0804c2, false);
    public static final Icon iconSlot87 = new Icon(0x7f0804c8, false);
    public static final Icon iconSlot88 = new Icon(0x7f0804c9, false);

    /** The steps of a deep search: a finished step and one still running. */
    public static final Icon doneIcon = new Icon(ai.x.grom.R.drawable.ic_step_done, false);
    /**
     * Like doneIcon, this entry has autoMirror false, so the two differ only by drawableRes, and
     * equals and hashCode tell them apart by that id alone.
     */
    public static final Icon pendingIcon = new Icon(ai.x.grom.R.drawable.ic_step_pending, false);

    /** The chevrons of a panel that opens: collapse it (open now) and expand it (closed now). */
    public static final Icon collapseIcon = new Icon(ai.x.grom.R.drawable.ic_panel_collapse, false);
    /**
     * A variant of either chevron with autoMirror true would be a separate value. It would not
     * equal the entry here, and for the same id its hashCode would be 6 lower (1231 instead of
     * 1237).
     */
    public static final Icon expandIcon = new Icon(ai.x.grom.R.drawable.ic_panel_expand, false);

    /** The chat composer's buttons: its two option toggles (on and off), tools and options. */
    public static final Icon primaryToggleOn = new Icon(ai.x.grom.R.drawable.ic_composer_primary_on, false);
    /**
     * Each toggle has separate fields for on and off, each with its own drawable. The toggle's
     * state is therefore carried by which field a caller picks, not by any flag inside Icon.
     */
    public static final Icon primaryToggleOff = new Icon(ai.x.grom.R.drawable.ic_composer_primary_off, false);
    public static final Icon secondaryToggleOn = new Icon(ai.x.grom.R.drawable.ic_composer_secondary_on, false);
    public static final Icon secondaryToggleOff = new Icon(ai.x.grom.R.drawable.ic_composer_secondary_off, false);
    /**
     * endButton holds the tools drawable and standaloneButton holds the options drawable, so go by
     * the drawable named in the initializer rather than by the field name.
     */
    public static final Icon endButton = new Icon(ai.x.grom.R.drawable.ic_composer_tools, false);
    public static final Icon standaloneButton = new Icon(ai.x.grom.R.drawable.ic_composer_options, false);
    /**
     * sendIcon sits with the composer group and, like its neighbours, has autoMirror false.
     */
    public static final Icon sendIcon = new Icon(ai.x.grom.R.drawable.ic_composer_send, false);

    /** The model selector's mark of the selected model. */
    public static final Icon selectorIndicator = new Icon(ai.x.grom.R.drawable.ic_model_selected, false);
}
