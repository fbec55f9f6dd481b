/*
 * Draws one of eight composable contents chosen by caseIndex, from two shared values whose types
 * depend on the case and from the three invoke arguments: a scope or padding, a Composer, and an
 * Int of change bits. Case 0 builds the task edit sheet: a header with dismiss and save, a
 * scrolling column of title, recurrence and prompt fields, and push and email switches, each wired
 * to a bound method of DefaultTaskUpsertComponent. Case 2 builds a summary line from post counts
 * and a time. The last branch draws for only one state type. Callbacks are kept across runs by a
 * repeated check-and-store pattern on the composer.
 */
package app.dispatch5

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.O1
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.reflect.KFunction
import z4.C
import z4.T
import z4.S
import z4.a0
import z4.c0
import z4.s
import z4.q
import z4.g
import z4.e
import z4.h
import z4.d
import z4.i
import z4.N
import z4.l0
import z4.e0
import z4.l
import z4.o0
import z4.m
import z4.k

/** Composable content lambdas of several screens, selected by [caseIndex]. */
class TaskFormLambda(
    val caseIndex: Int,
    val sharedFirst: Any?,
    val sharedSecond: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Both shared values are cast per branch, so a caseIndex that does not match the types passed
     * in fails with ClassCastException. Values outside 0 to 6 fall to the last branch.
     */
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?) {
        // Compared by identity with N() results; when they are equal, a cached callback is built
        // and stored.
        val empty = z4.o_2.a
        val modifier = N4.p_2.x
        val second = sharedSecond
        val first = sharedFirst
        when (caseIndex) {
            0 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                // C() is consulted only when bit 0x10 is set and bit 0x01 is clear. For example,
                // changed 0x10 gives 16 and may take the T() path, while 0x11 or 0 always draw.
                if ((changed and 0x11) == 16 && (composer as Composer).C()) {
                    composer.T()
                } else {
                    // Outer column of the task sheet
                    val sheetModifier = S3.e1_2.d(modifier, 1.0f)
                    val top = S3.p_2.c
                    val start = N4.c_2.m
                    // Each column recomputes its policy from the same top and start values, so
                    // changing the alignment of one column means changing only its own call.
                    val sheetPolicy = S3.F_2.a(top, start, composer, 0)
                    val composerImpl = composer as Composer
                    // Long.hashCode folds the 64-bit value to an Int as the xor of its two halves,
                    // so 0x1_00000002 gives 3. The result feeds setCompositeKeyHash below.
                    val sheetHash = java.lang.Long.hashCode(composerImpl.T)
                    val sheetLocals = composerImpl.m()
                    val sheetMaterialized = K8.g_2.C(sheetModifier, composer)
                    val nodeFactory = n5.h_2.b
                    // This e0() call, the branch on S and the five k_2 calls with the n5.h_2
                    // setters are repeated for all three columns, in the same order each time.
                    composerImpl.e0()
                    // When S is true, l(nodeFactory) is called; otherwise o0() is called. Either
                    // way, the setters below run.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = n5.h_2.f
                    z4.k_2.v(sheetPolicy, setMeasurePolicy, composer)
                    val setLocals = n5.h_2.e
                    z4.k_2.v(sheetLocals, setLocals, composer)
                    val setCompositeKeyHash = n5.h_2.g
                    z4.k_2.l(composer, sheetHash, setCompositeKeyHash)
                    val applyNode = n5.h_2.h
                    z4.k_2.s(composer, applyNode)
                    val setModifier = n5.h_2.d
                    z4.k_2.v(sheetMaterialized, setModifier, composer)
                    // The form state is read from this MutableState each time a field needs it
                    // rather than once, so every field reads state.value at its own point.
                    val state = second as MutableState<*>
                    val saveEnabled = (state.value as TaskUpsertState).saveEnabled
                    // This pattern is used for every callback. Between a0(5004770) and q(false), a
                    // new bound method reference is made and stored with l0 only if i(component)
                    // is true or N() returned the empty marker. Otherwise the stored reference is
                    // reused, so the child gets the same object across runs.
                    composerImpl.a0(5004770)
                    val component = first as DefaultTaskUpsertComponent
                    val dismissChanged = composerImpl.i(component)
                    var dismissReference = composerImpl.N()
                    if (dismissChanged || dismissReference === empty) {
                        dismissReference = component::onDismissRequest
                        composerImpl.l0(dismissReference)
                    }
                    val onDismissRequest = dismissReference as KFunction<*>
                    composerImpl.q(false)
                    val onDismiss = onDismissRequest as Function0<Unit>
                    composerImpl.a0(5004770)
                    val saveChanged = composerImpl.i(component)
                    var saveReference = composerImpl.N()
                    if (saveChanged || saveReference === empty) {
                        saveReference = component::onSaveClick
                        composerImpl.l0(saveReference)
                    }
                    val onSaveClick = saveReference as KFunction<*>
                    composerImpl.q(false)
                    // The header gets the state's saveEnabled flag together with the dismiss and
                    // save references, at full width.
                    ob.w_2.x(saveEnabled, onDismiss, onSaveClick as Function0<Unit>, S3.e1_2.d(modifier, 1.0f), composer, 3072)
                    o9.o_2.v(composer, 0)

                    // Scrollable column with the form fields
                    val scrollModifier = S3.w0_2.x(
                        K3.A_2.o(S3.e1_2.d(modifier, 1.0f), K3.A_2.k(0, composer, 0, 1), false, 14),
                        0.0f, 0.0f, 0.0f, 8f, 7
                    )
                    val scrollPolicy = S3.F_2.a(top, start, composer, 0)
                    val scrollHash = java.lang.Long.hashCode(composerImpl.T)
                    val scrollLocals = composerImpl.m()
                    val scrollMaterialized = K8.g_2.C(scrollModifier, composer)
                    // This is the second copy of the node sequence, used for the scroll column.
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    z4.k_2.v(scrollPolicy, setMeasurePolicy, composer)
                    z4.k_2.v(scrollLocals, setLocals, composer)
                    z4.k_2.l(composer, scrollHash, setCompositeKeyHash)
                    z4.k_2.s(composer, applyNode)
                    z4.k_2.v(scrollMaterialized, setModifier, composer)
                    o9.o_2.v(composer, 0)

                    // Horizontally padded column with title, recurrence and prompt
                    val fieldsModifier = S3.w0_2.v(S3.e1_2.d(modifier, 1.0f), 16f, 0.0f, 2)
                    // This is the third copy of the column setup, used for the padded fields block
                    // that ends at the q(true) after the prompt.
                    val fieldsPolicy = S3.F_2.a(top, start, composer, 0)
                    val fieldsHash = java.lang.Long.hashCode(composerImpl.T)
                    val fieldsLocals = composerImpl.m()
                    val fieldsMaterialized = K8.g_2.C(fieldsModifier, composer)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    z4.k_2.v(fieldsPolicy, setMeasurePolicy, composer)
                    z4.k_2.v(fieldsLocals, setLocals, composer)
                    z4.k_2.l(composer, fieldsHash, setCompositeKeyHash)
                    z4.k_2.s(composer, applyNode)
                    z4.k_2.v(fieldsMaterialized, setModifier, composer)
                    // The title is passed with its bound onTitleChange and the singleton label and
                    // placeholder. The prompt field below uses the same call with different
                    // trailing Int arguments.
                    val title = (state.value as TaskUpsertState).title
                    composerImpl.a0(5004770)
                    val titleChanged = composerImpl.i(component)
                    var titleReference = composerImpl.N()
                    if (titleChanged || titleReference === empty) {
                        titleReference = component::onTitleChange
                        composerImpl.l0(titleReference)
                    }
                    val onTitleChange = titleReference as KFunction<*>
                    composerImpl.q(false)
                    val titleModifier = S3.e1_2.d(modifier, 1.0f)
                    Wi.h_2.e(
                        title, onTitleChange as Function1<Any?, Unit>, titleModifier, false, false, null,
                        TaskFormComposableSingletons.titleLabel, TaskFormComposableSingletons.titlePlaceholder,
                        null, null, 1, 0, null, null, null, null, composer, 14156160, 6, 64312
                    )
                    o9.o_2.o(composer, 0)
                    val recurrenceType = (state.value as TaskUpsertState).recurrence
                    composerImpl.a0(5004770)
                    val recurrenceTypeChanged = composerImpl.i(component)
                    var recurrenceTypeReference = composerImpl.N()
                    if (recurrenceTypeChanged || recurrenceTypeReference === empty) {
                        recurrenceTypeReference = component::onRecurrenceTypeChange
                        composerImpl.l0(recurrenceTypeReference)
                    }
                    val onRecurrenceTypeChange = recurrenceTypeReference as KFunction<*>
                    composerImpl.q(false)
                    ob.w_2.q(recurrenceType, onRecurrenceTypeChange as Function1<Any?, Unit>, S3.e1_2.d(modifier, 1.0f), composer, 384)
                    o9.o_2.o(composer, 0)
                    val recurrence = (state.value as TaskUpsertState).recurrence
                    composerImpl.a0(5004770)
                    val recurrenceChanged = composerImpl.i(component)
                    var recurrenceReference = composerImpl.N()
                    if (recurrenceChanged || recurrenceReference === empty) {
                        recurrenceReference = component::onRecurrenceChange
                        composerImpl.l0(recurrenceReference)
                    }
                    val onRecurrenceChange = recurrenceReference as KFunction<*>
                    composerImpl.q(false)
                    ob.w_2.p(recurrence, onRecurrenceChange as Function1<Any?, Unit>, S3.e1_2.d(modifier, 1.0f), composer, 384)
                    o9.o_2.o(composer, 0)
                    val prompt = (state.value as TaskUpsertState).prompt
                    composerImpl.a0(5004770)
                    val promptChanged = composerImpl.i(component)
                    var promptReference = composerImpl.N()
                    if (promptChanged || promptReference === empty) {
                        promptReference = component::onPromptChange
                        composerImpl.l0(promptReference)
                    }
                    val onPromptChange = promptReference as KFunction<*>
                    composerImpl.q(false)
                    val promptModifier = S3.e1_2.p(S3.e1_2.d(modifier, 1.0f), 0.0f, 148f, 0.0f, 0.0f, 13)
                    Wi.h_2.e(
                        prompt, onPromptChange as Function1<Any?, Unit>, promptModifier, false, false, null,
                        TaskFormComposableSingletons.promptLabel, TaskFormComposableSingletons.promptPlaceholder,
                        null, null, 5, 1, null, null, null, null, composer, 14156160, 54, 62264
                    )
                    o9.o_2.o(composer, 0)
                    // This is one of three q(true) calls matching the three e0() calls. It follows
                    // the prompt, so the switches below fall outside the padded fields block.
                    composerImpl.q(true)

                    // Notification switches
                    val pushEnabled = (state.value as TaskUpsertState).notifications.pushEnabled
                    val pushLabel = B9.i_2.M(composer, 2131821181)
                    composerImpl.a0(5004770)
                    val pushChanged = composerImpl.i(component)
                    var pushReference = composerImpl.N()
                    if (pushChanged || pushReference === empty) {
                        pushReference = component::onPushNotificationsSettingChange
                        composerImpl.l0(pushReference)
                    }
                    val onPushChange = pushReference as KFunction<*>
                    composerImpl.q(false)
                    // Each switch gets its label string, full width, its flag from notifications
                    // and a cached reference to its change handler.
                    I7.j.m(
                        pushLabel, S3.e1_2.d(modifier, 1.0f), 0.0f, null, null, null, null, null, null, pushEnabled,
                        false, null, null, onPushChange as Function1<Any?, Unit>, composer, 48, 0, 7676
                    )
                    val emailEnabled = (state.value as TaskUpsertState).notifications.emailEnabled
                    val emailLabel = B9.i_2.M(composer, 2131821178)
                    composerImpl.a0(5004770)
                    val emailChanged = composerImpl.i(component)
                    var emailReference = composerImpl.N()
                    if (emailChanged || emailReference === empty) {
                        emailReference = component::onEmailNotificationsSettingChange
                        composerImpl.l0(emailReference)
                    }
                    val onEmailChange = emailReference as KFunction<*>
                    composerImpl.q(false)
                    I7.j.m(
                        emailLabel, S3.e1_2.d(modifier, 1.0f), 0.0f, null, null, null, null, null, null, emailEnabled,
                        false, null, null, onEmailChange as Function1<Any?, Unit>, composer, 48, 0, 7676
                    )
                    // These two q(true) calls close the scroll column and then the outer column,
                    // balancing the remaining two e0() calls.
                    composerImpl.q(true)
                    composerImpl.q(true)
                }
                return
            }
            1 -> {
                val scope = arg0 as u4.g6_2
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                val contentColor = Color.j_2
                val elevation = 0f
                val label = second as voice.config.D_2
                val shape = first as b4.a_2
                // Forwards the scope to u4.e6_2.a with the shape, zero for both elevation
                // arguments and content from H4.k_2.c over shape and label. The low change bits
                // are kept by changed and 0xe (0x7 gives 0x6) before 0x36d80000 is or-ed in.
                u4.e6_2.a(
                    scope, null, null, 0.0f, shape, 0L, contentColor, elevation, elevation,
                    H4.k_2.c(8901308, D1.l(16, shape, label), composer), composer,
                    changed and 0xe or 0x36d80000, 23
                )
                return
            }
            2 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                // This is the same check as in case 0: bit 0x10 set and bit 0x01 clear.
                if ((changed and 0x11) == 16 && (composer as Composer).C()) {
                    composer.T()
                } else {
                    // S3.w0_2.d with a 12f modifier runs before the summary is built, so it is
                    // emitted even when no text follows.
                    S3.w0_2.d(S3.e1_2.e(modifier, 12f), composer)
                    val localContext = AndroidCompositionLocals_androidKt.b
                    val context = (composer as Composer).k(localContext) as Context
                    val story = first as r0.x_2
                    val posts = second as ph.b_2
                    val parts = ArrayList<String>()
                    // Sums h across all posts, treating null as 0; for example, counts 3, null and
                    // 5 give 8.
                    var count = 0
                    for (post in posts as Iterable<app.highlights.H_2>) {
                        val postCount = post.h
                        count += postCount ?: 0
                    }
                    // A total of zero adds no count phrase, so the line can hold just the date.
                    if (count > 0) {
                        val phrase = xd.e_2.c(context, 2131820885)
                        // Integer division truncates: 1,999 passes 1 with "k", 2,500,000 passes 2
                        // with "m", and 999 stays "999".
                        phrase.e(
                            "count",
                            if (count >= 1000000) pc.a_2.h(count / 1000000, "m")
                            else if (count >= 1000) pc.a_2.h(count / 1000, "k") else count.toString()
                        )
                        parts.add(phrase.b().toString())
                    }
                    // The time comes from e, falling back to d. When both are null, or the
                    // formatted date is empty, no date part is added.
                    var time = story.e
                    if (time == null) {
                        time = story.d
                    }
                    if (time != null) {
                        val date = k9.a_2.y(time, context)
                        if (date.length > 0) {
                            parts.add(date)
                        }
                    }
                    val joined = ig.g_2.W0(parts, " \u2022 ", null, null, null, 62)
                    // Nothing is drawn for an empty joined string, though the 12f element above
                    // stays.
                    if (joined.length > 0) {
                        val textStyle = O1.o0(composer).k
                        val textColor = O1.c0(composer).d
                        u4.v5_2.d(
                            joined, S3.w0_2.v(modifier, 16f, 0.0f, 2), textColor, null, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 131064
                        )
                    }
                }
                return
            }
            3 -> {
                val composer = arg1 as Composer
                val transition = first as t.i_2
                // Both item lists come from the transition itself, h as current and i as target.
                // They are passed with the transition and the caller's content to w.d_2.a, with
                // 12f as the second padding argument.
                val currentItems = D9.f_2.O(transition.h as Iterable<*>)
                val targetItems = D9.f_2.O(transition.i as Iterable<*>)
                val padded = S3.w0_2.x(N4.p_2.x, 0.0f, 12f, 0.0f, 0.0f, 13)
                val content = second as Function2<Any?, Any?, Any?>
                w.d_2.a(currentItems, targetItems, transition, content, padded, composer, 24576)
                return
            }
            4 -> {
                val composer = arg1 as Composer
                val holder = first as t.f2_2
                val current = holder.c
                // This branch draws only when holder.c and its q are both non-null; otherwise it
                // emits nothing.
                val target = if (current != null) current.q else null
                if (target != null) {
                    val composerImpl = composer as Composer
                    composerImpl.a0(-1633490746)
                    val callback = second as Function1<Any?, Any?>
                    // Kotlin's or on Booleans evaluates both sides, so g runs for both callback
                    // and holder every time. The handler from Fe.a_2 is rebuilt if either check
                    // reports true or if N() returns the empty marker.
                    val changed = composerImpl.g(callback) or composerImpl.g(holder)
                    var handler = composerImpl.N()
                    if (changed || handler === empty) {
                        handler = Fe.a_2(14, callback, holder)
                        composerImpl.l0(handler)
                    }
                    val onEvent = handler as Function2<Any?, Any?, Any?>
                    composerImpl.q(false)
                    w.w_2.b(target, onEvent, null, composerImpl, 0)
                }
                return
            }
            5 -> {
                val composer = arg1 as Composer
                val spacing = 12f
                val padded = S3.w0_2.x(N4.p_2.x, 0.0f, spacing, 0.0f, 0.0f, 13)
                val centerVertically = N4.c_2.k
                val arrangement = S3.p_2.g(spacing)
                val composerImpl = composer as Composer
                composerImpl.a0(-1633490746)
                val items = first as ph.e_2
                // As in case 4, both change checks always run. The listContent built by v4.v0_2
                // over items and itemContent is replaced only when one check reports true or N()
                // returns the empty marker.
                val itemsChanged = composerImpl.i(items)
                val itemContent = second as Function2<Any?, Any?, Any?>
                val changed = itemsChanged or composerImpl.g(itemContent)
                var listContent = composerImpl.N()
                if (changed || listContent === empty) {
                    listContent = v4.v0_2(5, items, itemContent)
                    composerImpl.l0(listContent)
                }
                val lazyContent = listContent as Function1<Any?, Any?>
                composerImpl.q(false)
                // The spacing of 12f is used both for the padding and for the arrangement built by
                // S3.p_2.g.
                B9.i_2.h(padded, null, null, false, arrangement, centerVertically, null, false, null, lazyContent, composerImpl, 221190, 462)
                return
            }
            6 -> {
                val padding = arg0 as PaddingValues
                val composer = arg1 as Composer
                var changed = (arg2 as Number).toInt()
                // When the caller left bits 1 and 2 unset, they are filled in from g(padding): 4
                // if it reports true, else 2. For example, changed 0x10 with g false becomes 0x12,
                // which equals 18 under the 0x13 mask and consults C(). With g true it becomes
                // 0x14 and always draws.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).g(padding)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as Composer).C()) {
                    composer.T()
                } else {
                    // padding is not applied to this modifier; it is only passed to Z7.y together
                    // with source to build pageContent.
                    val fill = S3.e1_2.c(S3.w0_2.C(modifier, S3.i_2.c(composer).c), 1.0f)
                    val pager = first as z0.m_2
                    val fling = G1_2.M(Gb.u0_2.M(), null, 6)
                    val source = second as Od.v_2
                    val pageContent = Z7.y(23, source, padding)
                    o9.o_2.b(pager.M0, fill, fling, pageContent, composer, 0)
                }
                return
            }
            else -> {
                val innerPadding = arg0 as PaddingValues
                val composer = arg1 as Composer
                var changed = (arg2 as Number).toInt()
                // This uses the same change-bit fill-in and 0x13 check as case 6.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).g(innerPadding)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as Composer).C()) {
                    composer.T()
                } else {
                    val uiState = first as U0.P1_2
                    val content = uiState.a
                    // Only Vd.c_2 draws. Any type other than a_2, b_2 or c_2 throws
                    // NoWhenBranchMatchedException, so a new Vd type needs its own branch here.
                    if (content is Vd.a_2 || content is Vd.b_2) {
                        // Nothing is drawn for these states
                    } else if (content is Vd.c_2) {
                        // Only innerPadding.a() is applied, as the last of the four padding
                        // floats.
                        val bottomPadded = S3.w0_2.x(N4.p_2.x, 0.0f, 0.0f, 0.0f, innerPadding.a(), 7)
                        v1.d_2.e(uiState, second as Function1<Any?, Any?>, bottomPadded, composer, 8)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return
            }
        }
    }
}
