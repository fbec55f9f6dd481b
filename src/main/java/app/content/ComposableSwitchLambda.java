/*
 * Dispatches a Compose call by number: invoke(Composer, Integer) switches on switchId and calls
 * one of many composable functions. It casts the four Object slots to whatever types that function
 * expects. The constructors only fill the final fields. Some of them fix switchId and others take
 * it as a parameter, so the object never changes after it is built. Most cases build a changed
 * mask from changedBits with bit 0 set and return Unit.INSTANCE. Cases 27 and 28 forward the raw
 * bits with the value of o2 and return the callee's result.
 */
package app.content;

import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.libraries.places.api.net.PlacesClient;

import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionsScreenKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.time.Instant;

import app.chat4.FollowUp;

import actions.ActionComposables;
import buttons.ButtonComposables;
import carddata.CardState;
import cards.UserCardComposablesKt;
import choices.ChoiceGroup;
import detailmodel.DetailInfo;
import details.DetailComposables;
import editing.EditComposables;
import entries.EntryData;
import forms.FormComposables;
import icons.ActionIcon;
import labels.LabelComposables;
import lambda.ComposableLambda;
import androidx.compose.foundation.layout.PaddingValues;
import layout.RowScope;
import lists.ListComposables;
import menumodel.MenuState;
import menus.MenuComposables;
import messages.MessageStyle;
import models.ItemModel;
import models.ScreenModel;
import pager.PagerState;
import pickermodel.PickerOptions;
import pickermodel.PickerValues;
import pickers.PickerComposables;
import app.places.PlaceComposables;
import app.places.PlaceList;
import app.sharedtransition.ui.LayoutResolver;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import sections.SectionComposables;
import selections.Selection;
import selectors.SelectionComposables;
import selectors.SelectionPoint;
import states.ActionState;
import styles.ListStyle;
import tabs.RangeTabsKt;
import text.TextSpec;
import app.ui.topbar.TopBarActions;
import androidx.compose.ui.Modifier;

/**
 * Composable lambda shared by many call sites; switchId selects which composable
 * is invoked with the captured arguments.
 */
public final class ComposableSwitchLambda implements Function2 {
    /**
     * Chooses the branch of invoke. Cases exist for 0 through 28, and every other value, negative
     * ones included, runs the default branch. A wrong id therefore renders the menu sheet instead
     * of failing. The four fixed-id constructors set 11, 24, 19 and 25.
     */
    public final int switchId;
    /**
     * The capturedArg slots are typed Object and carry no meaning of their own; each case decides
     * what type each slot holds. The constructor used must put every argument in the slot that its
     * case reads, or the cast in invoke throws ClassCastException. The fields are declared out of
     * numeric order, and only the name matters.
     */
    public final Object capturedArg2;
    public final Object capturedArg1;
    public final Object capturedArg3;
    public final Object capturedArg4;
    /**
     * Base changed mask supplied at construction. Most cases OR in bit 0 and pass the result
     * through ComposerUtils.updateChangedFlags, while cases 27 and 28 forward it unchanged.
     */
    public final int changedBits;

    /**
     * Fixed to case 11, which reads the ChoiceGroup from capturedArg2, the two strings from
     * capturedArg1 and capturedArg3 in that order, and the callback from capturedArg4. Both string
     * parameters share a type, so swapping them at a call site swaps them in choicePicker with no
     * compile error.
     */
    public ComposableSwitchLambda(ChoiceGroup capturedArg2, String capturedArg1, String capturedArg3, Function1 capturedArg4, int changedBits) {
        this.switchId = 11;
        this.capturedArg2 = capturedArg2;
        this.capturedArg1 = capturedArg1;
        this.capturedArg3 = capturedArg3;
        this.capturedArg4 = capturedArg4;
        this.changedBits = changedBits;
    }

    /**
     * Fixed to case 24. The parameter order matches resolvedButton's own argument order, and each
     * slot gets exactly the type case 24 casts it to.
     */
    public ComposableSwitchLambda(Modifier capturedArg3, LayoutResolver capturedArg4, String capturedArg1, Function0 capturedArg2, int changedBits) {
        this.switchId = 24;
        this.capturedArg3 = capturedArg3;
        this.capturedArg4 = capturedArg4;
        this.capturedArg1 = capturedArg1;
        this.capturedArg2 = capturedArg2;
        this.changedBits = changedBits;
    }

    /**
     * Fixed to case 19. It uses the same slot pattern as case 24 but puts a MessageStyle in
     * capturedArg1 and the ComposableLambda content in capturedArg2, which renderLabeledSection
     * receives just before the Composer.
     */
    public ComposableSwitchLambda(Modifier capturedArg3, MessageStyle capturedArg1, LayoutResolver capturedArg4, ComposableLambda capturedArg2, int changedBits) {
        this.switchId = 19;
        this.capturedArg3 = capturedArg3;
        this.capturedArg1 = capturedArg1;
        this.capturedArg4 = capturedArg4;
        this.capturedArg2 = capturedArg2;
        this.changedBits = changedBits;
    }

    /**
     * The generic constructors differ only in the static types of their parameters and in which
     * slot each position fills, so Java picks one from the declared types at the call site. Here a
     * Modifier in the second position selects this overload and lands in capturedArg3. The same
     * call with that argument typed as Object binds to the all-Object overload below and stores it
     * in capturedArg4 instead. That breaks any case that casts capturedArg3 to Modifier.
     */
    public ComposableSwitchLambda(
            Object capturedArg4,
            Modifier capturedArg3,
            Object capturedArg1,
            Object capturedArg2,
            int changedBits,
            int switchId) {
        this.switchId = switchId;
        this.capturedArg4 = capturedArg4;
        this.capturedArg3 = capturedArg3;
        this.capturedArg1 = capturedArg1;
        this.capturedArg2 = capturedArg2;
        this.changedBits = changedBits;
    }

    /**
     * Picked when the third argument is a Modifier and the fourth a Function. Positions map
     * straight to slots 1 through 4, the same slot use as cases such as 1, 3 and 9.
     */
    public ComposableSwitchLambda(Object capturedArg1, Object capturedArg2, Modifier capturedArg3, Function capturedArg4, int changedBits, int switchId) {
        this.switchId = switchId;
        this.capturedArg1 = capturedArg1;
        this.capturedArg2 = capturedArg2;
        this.capturedArg3 = capturedArg3;
        this.capturedArg4 = capturedArg4;
        this.changedBits = changedBits;
    }

    /**
     * Catch-all with no typed parameters. The second position goes to capturedArg4, and the last
     * two go to capturedArg2 and capturedArg3. For case 2, for example, the PlacesClient is passed
     * second, the second String third and the Modifier last.
     */
    public ComposableSwitchLambda(Object capturedArg1, Object capturedArg4, Object capturedArg2, Object capturedArg3, int changedBits, int switchId) {
        this.switchId = switchId;
        this.capturedArg1 = capturedArg1;
        this.capturedArg4 = capturedArg4;
        this.capturedArg2 = capturedArg2;
        this.capturedArg3 = capturedArg3;
        this.changedBits = changedBits;
    }

    // altOrder only distinguishes this overload, which stores the last two arguments in swapped slots
    public ComposableSwitchLambda(Object capturedArg1, Object capturedArg4, Object capturedArg3, Object capturedArg2, int changedBits, int switchId, boolean altOrder) {
        this.switchId = switchId;
        this.capturedArg1 = capturedArg1;
        this.capturedArg4 = capturedArg4;
        this.capturedArg3 = capturedArg3;
        this.capturedArg2 = capturedArg2;
        this.changedBits = changedBits;
    }

    /**
     * Picked when the third argument is typed Function. That argument goes to capturedArg4, the
     * slot that cases such as 0, 5 and 12 cast to Function1.
     */
    public ComposableSwitchLambda(Object capturedArg1, Object capturedArg2, Function capturedArg4, Object capturedArg3, int changedBits, int switchId) {
        this.switchId = switchId;
        this.capturedArg1 = capturedArg1;
        this.capturedArg2 = capturedArg2;
        this.capturedArg4 = capturedArg4;
        this.capturedArg3 = capturedArg3;
        this.changedBits = changedBits;
    }

    /**
     * Fixed to case 25. Both Function0 callbacks share a static type, so their order here alone
     * decides which one userCard receives first.
     */
    public ComposableSwitchLambda(Function0 capturedArg2, Function0 capturedArg4, Modifier capturedArg3, String capturedArg1, int changedBits) {
        this.switchId = 25;
        this.capturedArg2 = capturedArg2;
        this.capturedArg4 = capturedArg4;
        this.capturedArg3 = capturedArg3;
        this.capturedArg1 = capturedArg1;
        this.changedBits = changedBits;
    }

    /**
     * Expects the Composer as o1 and an Integer as o2. Captured slots are cast only inside the
     * chosen case, so a wrongly filled slot shows up only when that case runs.
     */
    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (switchId) {
            case 0: {
                // The next statement only checks o2: a null throws NullPointerException and a
                // non-Integer throws ClassCastException. The number itself is not used here or in
                // the other cases that do the same.
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                // OR-ing in 1 sets bit 0 before the mask goes through
                // ComposerUtils.updateChangedFlags; for example, a stored 6 goes in as 7. Every
                // case from 0 to 26 and the default repeat this step.
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                FormComposables.textEntry((String) this.capturedArg1, (Function1) this.capturedArg4, (Function0) this.capturedArg2, (Modifier) this.capturedArg3, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                ListComposables.pairedItems((ItemModel) this.capturedArg1, (ItemModel) this.capturedArg2, (Modifier) this.capturedArg3, (Function1) this.capturedArg4, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                // The PlacesClient is read from capturedArg4 while both strings come from
                // capturedArg1 and capturedArg2, so both strings must sit in those two slots in
                // this order.
                PlaceComposables.placePhoto((String) this.capturedArg1, (PlacesClient) this.capturedArg4, (String) this.capturedArg2, (Modifier) this.capturedArg3, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                PlaceList.showPlaces((List) this.capturedArg1, (PagerState) this.capturedArg2, (Function1) this.capturedArg4, (Modifier) this.capturedArg3, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            // This case unboxes o2 with intValue instead of calling getClass. The check is the
            // same and the value is again discarded; cases 11 and the default do likewise.
            case 4: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).intValue();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                ActionComposables.actionBar((ActionState) this.capturedArg1, (Function0) this.capturedArg2, (Function0) this.capturedArg4, (Function0) this.capturedArg3, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                UserCardComposablesKt.cardWithInput((CardState) this.capturedArg1, (Function0) this.capturedArg2, (Function1) this.capturedArg4, (Modifier) this.capturedArg3, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                UserCardComposablesKt.cardWithActions((CardState) this.capturedArg1, (Function0) this.capturedArg2, (Function0) this.capturedArg4, (Modifier) this.capturedArg3, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                // capturedArg2 is cast to the boxed Integer and passed without unboxing, so a null
                // there reaches rangeTab as null instead of failing here.
                RangeTabsKt.rangeTab((String) this.capturedArg1, (String) this.capturedArg4, (Integer) this.capturedArg2, (Modifier) this.capturedArg3, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                // capturedArg2 must be an ArrayList, not just any List; another List
                // implementation stored there throws ClassCastException. capturedArg4 accepts any
                // List.
                EditComposables.editControls((String) this.capturedArg1, (List) this.capturedArg4, (ArrayList) this.capturedArg2, (Modifier) this.capturedArg3, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                PickerComposables.optionsPicker((PickerOptions) this.capturedArg1, (PaddingValues) this.capturedArg2, (Function1) this.capturedArg4, (Modifier) this.capturedArg3, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                PickerComposables.valuesPicker((PickerValues) this.capturedArg1, (PaddingValues) this.capturedArg2, (Function1) this.capturedArg4, (Modifier) this.capturedArg3, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).intValue();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                // No Modifier is passed in this case; capturedArg3 holds the second String
                // instead.
                PickerComposables.choicePicker((ChoiceGroup) this.capturedArg2, (String) this.capturedArg1, (String) this.capturedArg3, (Function1) this.capturedArg4, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                PickerComposables.datePicker((Instant) this.capturedArg1, (Function0) this.capturedArg2, (Function1) this.capturedArg4, (Modifier) this.capturedArg3, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                // capturedArg1 is passed with no cast, so detailItem receives whatever object was
                // stored there.
                DetailComposables.detailItem(this.capturedArg1, (Function0) this.capturedArg2, (Modifier) this.capturedArg3, (ComposableLambda) this.capturedArg4, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                // rangeHeader takes the mask as its first argument and the Composer last, unlike
                // most calls in this switch.
                RangeTabsKt.rangeHeader($changed, (Modifier) this.capturedArg3, (String) this.capturedArg1, (String) this.capturedArg4, (String) this.capturedArg2, $this$composed);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                // The ListStyle comes from capturedArg2, while the second list comes from
                // capturedArg4.
                ListComposables.twoLists((List) this.capturedArg1, (List) this.capturedArg4, (Modifier) this.capturedArg3, (ListStyle) this.capturedArg2, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                EditComposables.followUpEditor((FollowUp) this.capturedArg1, (Selection) this.capturedArg4, (Function0) this.capturedArg2, (Modifier) this.capturedArg3, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                LabelComposables.screenLabel((ScreenModel) this.capturedArg1, (TextSpec) this.capturedArg2, (Function1) this.capturedArg4, (Modifier) this.capturedArg3, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                // The two selection points come from capturedArg1 and capturedArg2. The callback
                // in capturedArg4 is passed first and the Modifier second.
                SelectionComposables.rangeSelector((Function1) this.capturedArg4, (Modifier) this.capturedArg3, (SelectionPoint) this.capturedArg1, (SelectionPoint) this.capturedArg2, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                SectionComposables.renderLabeledSection((Modifier) this.capturedArg3, (MessageStyle) this.capturedArg1, (LayoutResolver) this.capturedArg4, (ComposableLambda) this.capturedArg2, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            // Calls a method on the TopBarActions held in capturedArg4 instead of a static
            // function, so a null in that slot throws NullPointerException. Case 21 does the same
            // with capturedArg1, and receives the RowScope from capturedArg4.
            case 20: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                ((TopBarActions) this.capturedArg4).textAction($changed, (Modifier) this.capturedArg3, (String) this.capturedArg1, (Function0) this.capturedArg2, $this$composed);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                ((TopBarActions) this.capturedArg1).rowAction((RowScope) this.capturedArg4, (ActionIcon) this.capturedArg3, (Function0) this.capturedArg2, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            case 22: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                // The Function0 from capturedArg2 comes last among the captured values, after the
                // Modifier.
                DetailComposables.timestampRow((Instant) this.capturedArg1, (DetailInfo) this.capturedArg4, (Modifier) this.capturedArg3, (Function0) this.capturedArg2, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            case 23: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                ButtonComposables.textButton((String) this.capturedArg1, (String) this.capturedArg4, (Function0) this.capturedArg2, (Modifier) this.capturedArg3, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            case 24: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                ButtonComposables.resolvedButton((Modifier) this.capturedArg3, (LayoutResolver) this.capturedArg4, (String) this.capturedArg1, (Function0) this.capturedArg2, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            case 25: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                UserCardComposablesKt.userCard((Function0) this.capturedArg2, (Function0) this.capturedArg4, (Modifier) this.capturedArg3, (String) this.capturedArg1, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            case 26: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).getClass();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                G1_2.d((EntryData) this.capturedArg1, (Selection) this.capturedArg4, (Modifier) this.capturedArg3, (PaddingValues) this.capturedArg2, $this$composed, $changed);
                return Unit.INSTANCE;
            }
            // Cases 27 and 28 skip the mask step. They pass changedBits unchanged and the unboxed
            // o2 value to the callee, then return whatever it returns instead of Unit.INSTANCE.
            // Unboxing throws NullPointerException if o2 is null.
            case 27: {
                Composer $this$composed = (Composer) o1;
                int it = (Integer) o2;
                return HelpCenterCollectionsScreenKt.a((HelpCenterViewModel) this.capturedArg1, (List) this.capturedArg2, (Function1) this.capturedArg4, (Function1) this.capturedArg3, this.changedBits, $this$composed, it);
            }
            case 28: {
                Composer $this$composed = (Composer) o1;
                int it = (Integer) o2;
                return FileUploadErrorComponentKt.a((String) this.capturedArg1, (Answer.MediaAnswer.FileUploadError) this.capturedArg4, (Function0) this.capturedArg2, (Function0) this.capturedArg3, this.changedBits, $this$composed, it);
            }
            // This branch runs for every switchId without its own case. The menu sheet gets
            // capturedArg2 and capturedArg3 as its two Function0 callbacks and capturedArg4 as its
            // Function1.
            default: {
                Composer $this$composed = (Composer) o1;
                ((Integer) o2).intValue();
                int $changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                MenuComposables.menuSheet((MenuState) this.capturedArg1, (Function0) this.capturedArg2, (Function1) this.capturedArg4, (Function0) this.capturedArg3, $this$composed, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
