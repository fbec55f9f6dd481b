/*
 * Replays one of sixteen composable calls behind a single Function2, choosing the target by id and
 * handing it a boolean, three captured objects and the value held in the field named composer.
 * Typed constructors fix id to 4, 8, 13 or 15; the rest take id last and differ only in where the
 * boolean and Modifier appear among their parameters. invoke gets the Composer as its first
 * argument and an Integer as its second, recomputes flags from changed, calls the selected
 * composable and returns Unit.
 */
package app.compose.lambdas;

import app.grok.recentlydeleted.RecentlyDeletedData;

import voicechat.DefaultGrokVoiceController;

import app.barchart.ChatApi;

import app.compose.ui.ComposeUtilsKt;

import app.media.ui.ComposeHelpers;

import app.ui6.ChipStyle;
import app.ui6.ImageLoader;
import app.ui6.NavigationContent;
import app.ui6.SurfaceDefaults;

import app.customize.PresetComponents;

import app.chat3.TaskSheetComponents;

import app.sharedtransition.ui.LayoutResolver;

import app.ui.topbar.TopBarActions;

import app.ui.tabs.TabDefinition;

import app.grok.util2.GrokHelpers;

import app.grok.util.GrokUtilKt;

import app.imagine.ui.ImagineUiHelpers;

import app.imagine.ui2.VideoInputComposables;

import app.gallery.GalleryComposablesKt;

import app.compose.chat.ChatModifier;

import voice.config.HistoryState;

import app.flow.collect.ViewModelProvider;

import ui.icons.Icon;

import cards.CardList;

import content.ComposableContent;

import images.ImageSource;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import com.google.android.gms.internal.measurement.D1_2;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for composables; {@code id} selects which composable is called with the captured arguments.
 */
public final class ComposableLambda implements Function2 {
    /**
     * Branch selector; ids 0 to 14 have their own cases and any other value, including the 15 set
     * by one constructor, falls to the playback-controls default.
     */
    public final int id;
    /**
     * Despite its name this never holds the Composer: it stores the Modifier for most ids and the
     * ImageLoader for id 13, while the Composer comes from invoke's first argument.
     */
    public final Object composer;
    public final boolean flag;
    public final Object captured0;
    public final Object captured1;
    public final Object captured2;
    /**
     * Captured changed bits; every branch ORs in the lowest bit before
     * ComposerUtils.computeChangedFlags, so 0 becomes 1 and 4 becomes 5.
     */
    public final int changed;

    /**
     * Generic constructor whose parameter list puts the Modifier second; the trailing Function is
     * stored in captured2.
     */
    public ComposableLambda(Object object0, Modifier modifier0, Object object1, boolean z, Function function0, int v, int v1) {
        this.id = v1;
        this.captured0 = object0;
        this.composer = modifier0;
        this.captured1 = object1;
        this.flag = z;
        this.captured2 = function0;
        this.changed = v;
    }

    /**
     * Generic constructor with the Modifier third and the boolean fourth, matching the argument
     * order of branches 0 and 5.
     */
    public ComposableLambda(Object object0, Object object1, Modifier modifier0, boolean z, Object object2, int v, int v1) {
        this.id = v1;
        this.captured0 = object0;
        this.captured1 = object1;
        this.composer = modifier0;
        this.flag = z;
        this.captured2 = object2;
        this.changed = v;
    }

    /**
     * Fixes id 13; the ImageLoader is stored in the composer field, so branch 13 casts that field
     * to ImageLoader rather than Modifier.
     */
    public ComposableLambda(boolean z, ImageSource imageSource0, Function0 function00, ImageLoader imageLoader0, ComposableContent composableContent0, int v1) {
        this.id = 13;
        this.flag = z;
        this.captured0 = imageSource0;
        this.captured1 = function00;
        this.composer = imageLoader0;
        this.captured2 = composableContent0;
        this.changed = v1;
    }

    /**
     * Fixes id 15, which has no case of its own and is served by the default branch calling
     * showPlaybackControls.
     */
    public ComposableLambda(Function0 function00, boolean z, Modifier modifier0, Function1 function10, Function1 function11, int v) {
        this.id = 15;
        this.captured0 = function00;
        this.flag = z;
        this.composer = modifier0;
        this.captured1 = function10;
        this.captured2 = function11;
        this.changed = v;
    }

    /**
     * Fixes id 8; the two Function2 values go to captured0 and captured1 and the content to
     * captured2, the order renderContainer receives them in.
     */
    public ComposableLambda(Modifier modifier0, boolean z, Function2 function20, Function2 function21, ComposableContent composableContent0, int v1) {
        this.id = 8;
        this.composer = modifier0;
        this.flag = z;
        this.captured0 = function20;
        this.captured1 = function21;
        this.captured2 = composableContent0;
        this.changed = v1;
    }

    /**
     * Generic constructor taking the Modifier last and a Function0 for captured2, suiting branches
     * that read captured2 as a Function0, such as 2, 3 and 6.
     */
    public ComposableLambda(Object object0, Object object1, boolean z, Function0 function00, Modifier modifier0, int v, int v1) {
        this.id = v1;
        this.captured0 = object0;
        this.captured1 = object1;
        this.flag = z;
        this.captured2 = function00;
        this.composer = modifier0;
        this.changed = v;
    }

    public ComposableLambda(Object object0, boolean z, Object object1, Object object2, Modifier modifier0, int v, int v1) {
        this.id = v1;
        this.captured0 = object0;
        this.flag = z;
        this.captured1 = object1;
        this.captured2 = object2;
        this.composer = modifier0;
        this.changed = v;
    }

    /**
     * Boolean-first generic form, suiting targets that take the flag first, such as branches 9 and
     * 10.
     */
    public ComposableLambda(boolean z, Object object0, Object object1, Object object2, Modifier modifier0, int v, int v1) {
        this.id = v1;
        this.flag = z;
        this.captured0 = object0;
        this.captured1 = object1;
        this.captured2 = object2;
        this.composer = modifier0;
        this.changed = v;
    }

    /**
     * Fixes id 4 for showResultTitle; the three strings fill the captured slots in the order they
     * are passed.
     */
    public ComposableLambda(String s, String s1, String s2, boolean z, Modifier modifier0, int v) {
        this.id = 4;
        this.captured0 = s;
        this.captured1 = s1;
        this.captured2 = s2;
        this.flag = z;
        this.composer = modifier0;
        this.changed = v;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        // Every branch touches the second argument as an Integer so a wrong type or null fails
        // before any flags are computed, then passes the Composer from the first argument.
        switch(this.id) {
            case 0: {
                ((Integer)object1).getClass();
                int v1 = ComposerUtils.computeChangedFlags(this.changed | 1);
                // captured2 is cast to TextStyleMode, so an instance with id 0 has to be built
                // with one in its third captured slot.
                ComposeHelpers.renderByMode(((ChatApi)this.captured0), ((DefaultGrokVoiceController)this.captured1), ((Modifier)this.composer), this.flag, ((TextStyleMode)this.captured2), ((Composer)object0), v1);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer)object1).getClass();
                int v10 = ComposerUtils.computeChangedFlags(this.changed | 1);
                ComposeUtilsKt.LabeledSwitch(((String)this.captured0), this.flag, ((Function1)this.captured1), ((Icon)this.captured2), ((Modifier)this.composer), ((Composer)object0), v10);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer)object1).getClass();
                int v9 = ComposerUtils.computeChangedFlags(this.changed | 1);
                PresetComponents.InfoRow(((String)this.captured0), ((String)this.captured1), this.flag, ((Function0)this.captured2), ((Modifier)this.composer), ((Composer)object0), v9);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer)object1).getClass();
                int v8 = ComposerUtils.computeChangedFlags(this.changed | 1);
                D1_2.q(((RecentlyDeletedData)this.captured0), ((Function1)this.captured1), this.flag, ((Function0)this.captured2), ((Modifier)this.composer), ((Composer)object0), v8);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Integer)object1).getClass();
                int v7 = ComposerUtils.computeChangedFlags(this.changed | 1);
                app.ui.common3.ResultTitleComposables.showResultTitle(((String)this.captured0), ((String)this.captured1), ((String)this.captured2), this.flag, ((Modifier)this.composer), ((Composer)object0), v7);
                return Unit.INSTANCE;
            }
            case 5: {
                ((Integer)object1).getClass();
                int v6 = ComposerUtils.computeChangedFlags(this.changed | 1);
                TaskSheetComponents.showSheet(((LayoutResolver)this.captured0), ((List)this.captured1), ((Modifier)this.composer), this.flag, ((Function2)this.captured2), ((Composer)object0), v6);
                return Unit.INSTANCE;
            }
            case 6: {
                ((Integer)object1).getClass();
                int v5 = ComposerUtils.computeChangedFlags(this.changed | 1);
                ((TopBarActions)this.captured0).showNavigateBackButton(v5, ((Modifier)this.composer), ((String)this.captured1), ((Function0)this.captured2), ((Composer)object0), this.flag);
                return Unit.INSTANCE;
            }
            case 7: {
                ((Integer)object1).getClass();
                int v4 = ComposerUtils.computeChangedFlags(this.changed | 1);
                ((TopBarActions)this.captured0).showOverflowMenu(((CardList)this.captured1), ((Modifier)this.composer), this.flag, ((Function3)this.captured2), ((Composer)object0), v4);
                return Unit.INSTANCE;
            }
            case 8: {
                ((Integer)object1).getClass();
                int v3 = ComposerUtils.computeChangedFlags(this.changed | 1);
                // The Modifier from the composer field is passed first here, ahead of the flag and
                // the three captured values.
                ComposeHelpers.renderContainer(((Modifier)this.composer), this.flag, ((Function2)this.captured0), ((Function2)this.captured1), ((ComposableContent)this.captured2), ((Composer)object0), v3);
                return Unit.INSTANCE;
            }
            case 9: {
                ((Integer)object1).getClass();
                int v2 = ComposerUtils.computeChangedFlags(this.changed | 1);
                GrokHelpers.SelectableChip(this.flag, ((String)this.captured0), ((Function0)this.captured1), ((TabDefinition)this.captured2), ((Modifier)this.composer), ((Composer)object0), v2);
                return Unit.INSTANCE;
            }
            case 10: {
                ((Integer)object1).getClass();
                int v11 = ComposerUtils.computeChangedFlags(this.changed | 1);
                GrokUtilKt.ToggleOption(this.flag, ((ChatModifier)this.captured0), ((ChatModifier)this.captured1), ((Function0)this.captured2), ((Modifier)this.composer), ((Composer)object0), v11);
                return Unit.INSTANCE;
            }
            case 11: {
                ((Integer)object1).getClass();
                int v12 = ComposerUtils.computeChangedFlags(this.changed | 1);
                ImagineUiHelpers.SpeedChip(((HistoryState)this.captured0), this.flag, ((ViewModelProvider)this.captured1), ((ChipStyle)this.captured2), ((Modifier)this.composer), ((Composer)object0), v12);
                return Unit.INSTANCE;
            }
            case 12: {
                ((Integer)object1).getClass();
                int v13 = ComposerUtils.computeChangedFlags(this.changed | 1);
                // captured0 and captured2 both hold ComposableContent here, with the
                // ViewModelProvider in captured1.
                NavigationContent.screenScaffold(((ComposableContent)this.captured0), ((Modifier)this.composer), ((ViewModelProvider)this.captured1), this.flag, ((ComposableContent)this.captured2), ((Composer)object0), v13);
                return Unit.INSTANCE;
            }
            case 13: {
                ((Integer)object1).getClass();
                int v14 = ComposerUtils.computeChangedFlags(this.changed | 1);
                // This is the only branch that reads the composer field as an ImageLoader.
                SurfaceDefaults.showSurface(this.flag, ((ImageSource)this.captured0), ((Function0)this.captured1), ((ImageLoader)this.composer), ((ComposableContent)this.captured2), ((Composer)object0), v14);
                return Unit.INSTANCE;
            }
            case 14: {
                ((Integer)object1).getClass();
                int v15 = ComposerUtils.computeChangedFlags(this.changed | 1);
                GalleryComposablesKt.showPhotoGrid(((List)this.captured0), this.flag, ((Function1)this.captured1), ((Function0)this.captured2), ((Modifier)this.composer), ((Composer)object0), v15);
                return Unit.INSTANCE;
            }
            // Handles id 15 and any other id not matched above; captured1 and captured2 both have
            // to be Function1 values.
            default: {
                ((Integer)object1).getClass();
                int v = ComposerUtils.computeChangedFlags(this.changed | 1);
                VideoInputComposables.showPlaybackControls(((Function0)this.captured0), this.flag, ((Modifier)this.composer), ((Function1)this.captured1), ((Function1)this.captured2), ((Composer)object0), v);
                return Unit.INSTANCE;
            }
        }
    }
}
