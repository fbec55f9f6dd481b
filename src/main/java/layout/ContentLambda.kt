/*
 * Supplies four composable bodies behind one three-argument function, with the body chosen by
 * kind, which each constructor fixes. Constructor arguments are kept in the untyped slots first,
 * second, flag and last, and invoke casts them back for its kind, so a constructor and its branch
 * must agree on the slot order. Kind 0 draws ButtonHelpers.OptionButtons, kind 1 a column of five
 * menu sections, kind 2 the IconRegistry.pagerButtonIcon through n2_2.S, and any other kind an
 * ActionButton for a list item. p2 is the Composer in every branch, and p3 is read as a Number.
 */
package layout

import K3.A_2
import R4.h_2
import S3.e1_2
import S3.w0_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.components.ActionComponentsKt
import app.conversation2.ActionDispatcher
import app.buttons.ButtonHelpers
import app.feed.Dislike
import app.feed.GrokVideoPost
import app.feed.Like
import app.feed.SetVisibility
import app.feed.Share
import app.feed.ToggleFlag
import age.verification.ui.OptionHandler
import analytics.ComposeHelpers
import app.util.AppHelpers
import ui.icons.IconRegistry
import app.items.ItemData
import app.ui5.OptionMenuKt
import app.sharedtransition.ui.LayoutResolver
import app.scope.AppScope
import b4.g_2
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import v5.j
import kotlinx.coroutines.CoroutineScope
import z4.o_2
import z4.C
import z4.T
import z4.S
import z4.a0
import z4.c0
import z4.q
import z4.g
import z4.e
import z4.h
import z4.d
import z4.i
import z4.N
import z4.l0
import z4.m

/**
 * Composable content for animated, dropdown and list item slots; [kind] selects the variant.
 */
class ContentLambda : Function3<Any?, Any?, Any?, Unit> {
  private val kind: Int
  private val first: Any?
  private val second: Any?
  private val flag: Boolean
  private val last: Any?


  constructor(
    layoutResolver: LayoutResolver,
    title: List<*>,
    isEnabled: Boolean,
    ref: Function1<Any?, Boolean>,
  ) {
    this.kind = 0
    this.first = layoutResolver
    this.second = title
    this.flag = isEnabled
    this.last = ref
  }


  /**
   * Unlike the other constructors, this one stores its first argument in last and its second in
   * first, which is the order the kind 1 branch reads them back in.
   */
  constructor(
    ref: Function1<*, *>,
    ref5: Function0<Unit>,
    state: GrokVideoPost?,
    isEnabled: Boolean,
  ) {
    this.kind = 1
    this.last = ref
    this.first = ref5
    this.second = state
    this.flag = isEnabled
  }


  constructor(
    vm: AppScope,
    mediaVersion: Boolean,
    pagerState: LazyListState,
    scope: CoroutineScope,
  ) {
    this.kind = 2
    this.first = vm
    this.flag = mediaVersion
    this.second = pagerState
    this.last = scope
  }


  constructor(
    onClickView: ItemData,
    actionHandler: Function0<Unit>,
    modifier: Modifier,
    isWideColumn: Boolean,
  ) {
    this.kind = 3
    this.first = onClickView
    this.second = actionHandler
    this.last = modifier
    this.flag = isWideColumn
  }

  /**
   * The Number cast on p3 fails for a non-number even in the branches that discard its value.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    when (this.kind) {
      0 -> {
        val composable = (p1 as AnimatedVisibilityScope)
        val composer = (p2 as Composer)
        (p3 as Number).toInt()
        val imagineFeatureConfig = e1_2.d(N4.p_2.x, 1.0F)
        composer.a0(5004770)
        val onTabSelected = last as Function1<Any, Unit>
        val p0 = composer.g(onTabSelected)
        var onSave = composer.N()
        // A new OptionHandler is built and passed to l0 only when g returns true for the callback
        // or N returns o_2.a; otherwise the object N returned is reused.
        if (p0 || onSave == o_2.a) {
          onSave = OptionHandler(onTabSelected, 1)
          composer.l0(onSave)
        }
        val onSaveCallback = onSave as Function2<Any, Any, Unit>
        composer.q(false)
        val layoutResolver1 = first as LayoutResolver
        val layoutResolver2 = second as List<*>

        ButtonHelpers.OptionButtons(
          layoutResolver1,
          layoutResolver2,
          imagineFeatureConfig,
          flag,
          onSaveCallback,
          composer,
          384
        )
        o9.o_2.v(composer, 0)
      }

      1 -> {
        val grokAppBottomBarMenu = (p1 as ColumnScope)
        val composer = (p2 as Composer)
        val intValue = (p3 as Number).toInt()
        // The menu is drawn unless the bits 1 and 16 of p3 together equal 16 and C() is true, in
        // which case T() is called instead. Example: p3 of 17 gives 17 and 17 = 17, not 16, so the
        // menu is drawn without calling C().
        if (((intValue and 17) != 16 || !composer.C())) {
          composer.a0(-1633490746)
          val onClickView = last as Function1<Any, Unit>
          val p0 = composer.g(onClickView)
          val actionHandler = first as Function0<Unit>
          // The dispatcher is rebuilt when g returns true for either callback or N returns o_2.a.
          val changed = p0 or composer.g(actionHandler)
          var onSave = composer.N()
          if (changed || onSave == o_2.a) {
            onSave = ActionDispatcher(
              10,
              onClickView,
              actionHandler
            )
            composer.l0(onSave)
          }
          val onAction = onSave as Function1<Any, Unit>
          composer.q(false)

          // ToggleFlag is built from whether a post was given, not from the post itself; the five
          // sections always appear in this order and share one onAction.
          val item1 = ToggleFlag(second != null)
          OptionMenuKt.MenuSection(item1, onAction, composer, 0)

          val item2 = SetVisibility(flag)
          OptionMenuKt.MenuSection(item2, onAction, composer, 0)

          val item3 = Like
          OptionMenuKt.MenuSection(item3, onAction, composer, 0)

          val item4 = Share
          OptionMenuKt.MenuSection(item4, onAction, composer, 0)

          val item5 = Dislike
          OptionMenuKt.MenuSection(item5, onAction, composer, 0)
        } else {
          composer.T()
        }
      }

      2 -> {
        val composable = (p1 as AnimatedVisibilityScope)
        val composer = (p2 as Composer)
        (p3 as Number).toInt()
        val iconRegistry = IconRegistry.pagerButtonIcon

        val p0 = O1.c0(composer).d

        val stringResource = AppHelpers.stringResource(composer, 2131821094)

        // The same 12f padding goes into the modifier built by w0_2.x and into the final w0_2.t
        // call.
        val padding = 12f
        val modifier = w0_2.x(N4.p_2.x, 0.0F, 0.0F, padding, 0.0F, 11)

        val alignmentVertical = g_2.a
        val it = h_2.b(modifier, alignmentVertical)

        val vm = first as AppScope
        val boxScope = composer

        val hazeChildModifier = ComposeHelpers.hazeTopBarBackground(it, vm, null, boxScope, 2)

        val borderStroke = O1.c0(composer).k
        val borderStroke2 = Color.b(borderStroke, 0.4F)
        val conditionalScope2 = A_2.d(
          hazeChildModifier,
          borderStroke2,
          alignmentVertical
        )
        val defaultColor = O1.c0(composer).o
        val modifier2 = A_2.e(
          conditionalScope2,
          1,
          defaultColor,
          alignmentVertical
        )

        val onClick = j(0)

        composer.a0(-1746271574)
        val mediaVersion = flag
        val p4 = composer.h(mediaVersion)
        val pagerState = second as LazyListState
        val p5 = p4 or composer.g(pagerState)
        val scope = last as CoroutineScope
        val p6 = p5 or composer.i(scope)
        var onSave = composer.N()
        // The click action is rebuilt when any of the checks on the flag, the pager state or the
        // scope returns true, and it captures all three.
        if (p6 || onSave == o_2.a) {
          onSave = io.intercom.android.sdk.survey.ui.questiontype.choice.d_2(1, pagerState, scope, mediaVersion)
          composer.l0(onSave)
        }
        val onClickAction = onSave as Function0<Unit>
        composer.q(false)

        n2_2.S(
          iconRegistry,
          stringResource,
          w0_2.t(e1_2.m(K3.N_2.d(modifier2, false, null, onClick, onClickAction, 11), 48f), padding),
          p0,
          false,
          composer,
          0,
          16
        )
      }

      else -> {
        val composable = (p1 as LazyItemScope)
        val composer = (p2 as Composer)
        var flags = (p3 as Number).toInt()
        // When the bits 2 and 4 of flags are both clear, one of them is set from g(composable): 4
        // when it returns true, 2 when it returns false.
        if ((flags and 6) == 0) {
          flags = flags or if (composer.g(composable)) 4 else 2
        }
        // Example: flags 16 with g false becomes 18, and 18 and 19 = 18, so drawing then depends
        // on C(); with g true it becomes 20, 20 and 19 = 16, and the button is drawn.
        if ((flags and 19) != 18 || !composer.C()) {
          val item = first as ItemData
          val a1 = second as Function0<Unit>

          val modifier = last as Modifier
          val isHD = flag

          // Only the bits of flags masked by 14 are passed on to ActionButton, with 0 as its last
          // argument.
          val a2 = flags and 14
          val a3 = 0
          ActionComponentsKt.ActionButton(composable, item, a1, modifier, isHD, composer, a2, a3)
        } else {
          composer.T()
        }
      }
    }
  }
}
