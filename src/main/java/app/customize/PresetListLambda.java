/*
 * Restart callbacks for list composables that share one parameter order: changed flags, modifier,
 * items, handler and composer. Kind selects which list composable to call. Each branch calls it
 * again with the saved flags plus the force bit. The first constructor always produces the default
 * branch.
 */
package app.customize;

import app.ui.util.ComposeUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import grok.memories.ui.MemoriesScreens;

import app.compose.chat.PersonalityScreens;

import runtime.Composer;
import runtime.ComposerUtils;

import app.imagine.ui.ImagineUiHelpers;

import deflate.Modifier;

// Restart lambdas of list composables, selected by kind.
public final class PresetListLambda implements Function2 {

    /**
     * Kinds 1 and 2 both lead to the memory item list. Any kind outside 0 to 5 leads to the
     * personality list.
     */
    public final int kind;
    public final List items;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final int flags;

    /**
     * Sets kind to 6, which matches no case and so uses the default branch. Note that this
     * constructor takes the modifier before onSelect.
     */
    public PresetListLambda(List list, Modifier modifier, Function1 onSelect, int flags) {
        this.kind = 6;
        this.items = list;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    /**
     * In this constructor onSelect comes before the modifier, unlike the four-argument form.
     */
    public PresetListLambda(List items, Function1 onSelect, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.items = items;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override public Object invoke(Object p1, Object p2) {
        Composer composer;
        switch (this.kind) {
            case 0: {
                composer = (Composer) p1;
                ((Integer) p2).intValue();
                // p2 is unboxed only for its effect: a null p2 throws here. OR-ing in 1 forces the
                // restarted list to recompose.
                int $changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                Object list = this.modifier;
                Function1 fn = this.onSelect;
                PresetComponents.PresetList($changed, (Modifier) list, this.items, fn, composer);
                return Unit.INSTANCE;
            }
            case 1: {
                composer = (Composer) p1;
                ((Integer) p2).intValue();
                int $changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                Object list = this.modifier;
                Function1 fn = this.onSelect;
                MemoriesScreens.MemoryItemsList($changed, (Modifier) list, this.items, fn, composer);
                return Unit.INSTANCE;
            }
            case 2: {
                composer = (Composer) p1;
                ((Integer) p2).intValue();
                int $changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                Object list = this.modifier;
                Function1 fn = this.onSelect;
                MemoriesScreens.MemoryItemsList($changed, (Modifier) list, this.items, fn, composer);
                return Unit.INSTANCE;
            }
            case 3: {
                composer = (Composer) p1;
                ((Integer) p2).intValue();
                int $changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                Object list = this.modifier;
                Function1 fn = this.onSelect;
                ComposeUtils.ComposeOptionsList($changed, (Modifier) list, this.items, fn, composer);
                return Unit.INSTANCE;
            }
            case 4: {
                composer = (Composer) p1;
                ((Integer) p2).intValue();
                int $changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                Object list = this.modifier;
                Function1 fn = this.onSelect;
                ImagineUiHelpers.VoiceSelector($changed, (Modifier) list, this.items, fn, composer);
                return Unit.INSTANCE;
            }
            case 5: {
                composer = (Composer) p1;
                ((Integer) p2).intValue();
                int $changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                Object list = this.modifier;
                Function1 fn = this.onSelect;
                ImagineUiHelpers.PersonalitySelector($changed, (Modifier) list, this.items, fn, composer);
                return Unit.INSTANCE;
            }
            // The default branch also handles every kind above 5 and all negative kinds.
            default: {
                composer = (Composer) p1;
                ((Integer) p2).intValue();
                int $changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                Modifier modifier = this.modifier;
                Function1 fn = this.onSelect;
                PersonalityScreens.PersonalityList($changed, modifier, this.items, fn, composer);
                return Unit.INSTANCE;
            }
        }
    }
}
