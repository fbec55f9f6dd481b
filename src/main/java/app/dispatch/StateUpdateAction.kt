/*
 * Adapts a MutableState to a one-argument callback. The constructor fixes the held state and an
 * id. Each call casts its argument to the type that id expects, then does one of three things:
 * writes a value into the state, reads the state to choose a result, or calls a function stored in
 * the state. Most branches return Unit, while a few return a value built from the state or from a
 * helper. An argument of the wrong type for the id throws ClassCastException during the call.
 */
package app.dispatch

import anchors.AnchorBounds
import android.view.View
import androidx.media3.ui.compose.PlayerSurfaceKt
import animation.ContentTransforms
import animation.ContentTransitionScope
import animation.EnterTransitions
import animation.ExitTransitions
import animation.Transitions
import editor.TextValue
import effects.NoOpPauseResult
import geometry.Offset
import images.ImageFailure
import images.ImageState
import images.ImageSuccess
import insets.Bounds
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt
import layout.LayoutCoordinates
import lists.ListScope
import memory.MemoryUpdate
import player.PlayerInfo
import rects.RectsKt
import resume.ResumeScope
import runtime.MutableState
import semantics.SemanticsKeys
import semantics.SemanticsProperties
import semantics.SemanticsReceiver
import sets.SetOperations
import sheets.SheetValue
import sizes.SizesKt
import strings.TextChecks
import units.Dp
import upgrade.UpgradeDefaults
import upgrade.UpgradeItems
import upgrade.UpgradeState
import viewport.BoundsInfo
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class StateUpdateAction(
    val state: MutableState,
    val id: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Ids above 28, and any negative id, reach the final branch, which stores the argument as
        // a Boolean.
        when (id) {
            0 -> {
                // Toggles membership of the string in the stored set. For example, {"a","b"} with
                // "a" becomes {"b"}, and with "c" it becomes {"a","b","c"}.
                val currentSet = state.value as Set<*>
                state.value = if ((value as String) in currentSet) SetOperations.minus(currentSet, value)
                else SetOperations.plus(currentSet, value)
            }
            1 -> {
                val coordinates = value as LayoutCoordinates
                val parent = coordinates.parent()
                // Coordinates without a parent leave the state unchanged.
                if (parent != null) {
                    val bounds = parent.localBoundingBoxOf(coordinates, true)
                    // The parent's rectangle starts at offset 0 and has the parent's size. It is
                    // paired with the child's box, which is measured in the parent's local space.
                    val parentBounds = RectsKt.rectOf(0L, SizesKt.toSize(parent.size()))
                    state.value = AnchorBounds(bounds, parentBounds)
                }
            }
            // Stores a new Dp that carries the same value as the argument.
            2 -> state.value = Dp((value as Dp).value)
            3 -> state.value = value as TextValue
            4 -> state.value = value as String
            5 -> {
                value as ContentTransitionScope
                // The scope argument is only type-checked. A false state gives no enter or exit
                // transition, and a true state gives fade-in together with fade-out.
                return if (!(state.value as Boolean)) {
                    ContentTransforms.togetherWith(EnterTransitions.none, ExitTransitions.none)
                } else {
                    ContentTransforms.togetherWith(Transitions.fadeIn(null, 0.0f, 3), Transitions.fadeOut(null, 3))
                }
            }
            6 -> state.value = value as String
            // The state holds a Float-accepting function. Its result is returned as Float, and the
            // state itself is not written.
            7 -> return ((state.value as Function1<Any?, Any?>)
                .invoke(value as Float) as Number).toFloat()
            // A result without a cache key stores null.
            8 -> state.value = (value as ImageSuccess).result.cacheKey?.key
            9 -> state.value = value as PlayerInfo
            10 -> (value as ImageState).let {
                // Only a failure flips the flag, and only while it is still false. Other image
                // states leave it as it is.
                if (it is ImageFailure && !(state.value as Boolean)) state.value = true
            }
            11 -> {
                val info = value as BoundsInfo
                // Copies the four edges into a new Bounds value.
                state.value = Bounds(info.rect().left, info.rect().top, info.rect().right, info.rect().bottom)
            }
            12 -> (value as ListScope).let {
                // The header is always added. An eligible primary offer adds five items. Otherwise
                // an eligible secondary offer adds six, and if neither offer is eligible only the
                // header remains. For example, an ineligible primary with an eligible secondary
                // yields seven items.
                ListScope.addItem(it, null, UpgradeItems.header, 3)
                @Suppress("UNUSED_VARIABLE")
                val margin = UpgradeDefaults.margin
                val primaryOffer = (state.value as UpgradeState).primaryOffer
                if (primaryOffer != null && primaryOffer.isEligible) {
                    ListScope.addItem(it, null, UpgradeItems.primaryTitle, 3)
                    ListScope.addItem(it, null, UpgradeItems.primaryDetails, 3)
                    ListScope.addItem(it, null, UpgradeItems.primaryBenefits, 3)
                    ListScope.addItem(it, null, UpgradeItems.primaryTerms, 3)
                    ListScope.addItem(it, null, UpgradeItems.primaryFooter, 3)
                } else {
                    val secondaryOffer = (state.value as UpgradeState).secondaryOffer
                    if (secondaryOffer != null && secondaryOffer.isEligible) {
                        ListScope.addItem(it, null, UpgradeItems.secondaryTitle, 3)
                        ListScope.addItem(it, null, UpgradeItems.secondaryDetails, 3)
                        ListScope.addItem(it, null, UpgradeItems.secondaryBenefits, 3)
                        ListScope.addItem(it, null, UpgradeItems.secondaryTerms, 3)
                        ListScope.addItem(it, null, UpgradeItems.secondaryNote, 3)
                        ListScope.addItem(it, null, UpgradeItems.secondaryFooter, 3)
                    }
                }
            }
            13 -> state.value = (value as ImageSuccess).result.cacheKey?.key
            14 -> return PlayerSurfaceKt.b(state, value as View)
            // The stored callback's result is discarded, and this branch returns Unit.
            15 -> (state.value as Function1<Any?, Any?>)
                .invoke(value as Offset)
            16 -> state.value = value as LayoutCoordinates
            17 -> {
                val info = value as BoundsInfo
                state.value = Bounds(info.rect().left, info.rect().top, info.rect().right, info.rect().bottom)
            }
            18 -> return HomeHeaderKt.g(state, value as Boolean)
            19 -> return HomeHeaderKt.e(state, value as Boolean)
            20 -> state.value = value as LayoutCoordinates
            21 -> state.value = value as Boolean
            22 -> state.value = value as SheetValue
            // Runs the stored action immediately on resume, then returns a NoOpPauseResult.
            23 -> {
                value as ResumeScope
                (state.value as Function0<*>).invoke()
                return NoOpPauseResult()
            }
            24 -> {
                // The stored action runs whenever a map arrives; the map's entries do not affect
                // it.
                value as Map<*, *>
                (state.value as Function0<*>).invoke()
            }
            25 -> state.value = value as TextValue
            26 -> state.value = value as MemoryUpdate
            27 -> state.value = value as String
            28 -> {
                val receiver = value as SemanticsReceiver
                // A blank or empty state leaves the receiver untouched. The state is cast to
                // String only after the blank check, for use as the label.
                if (!TextChecks.isBlank(state.value as CharSequence)) {
                    val label = state.value as String
                    @Suppress("UNUSED_VARIABLE")
                    val properties = SemanticsProperties.delegatedProperties
                    receiver.set(SemanticsKeys.label, label)
                }
            }
            else -> state.value = value as Boolean
        }
        return Unit
    }
}
