/*
 * Holds one Function2 composable that lays out table actions in one of three ways, chosen by kind.
 * Kind 0 emits one layout node per index and calls content with that index. Kind 1 forwards
 * changedFlags and actions to content once. Any other kind draws a single icon button:
 * changedFlags picks an edit or a date-range icon, and actions is the callback that receives the
 * chosen mode. The vector for each icon is cached in a static field and reused by later calls.
 */
package app.barchart

import S3.Q0_2
import S3.w0_2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.android.gms.internal.measurement.O1

import composehelpers.ComposerHelpers

import app.ui6.A1_2
import app.ui6.e1_2
import app.ui6.n1_2
import z4.C
import z4.T
import z4.S
import z4.a0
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
import z4.Q

/**
 * The same three fields mean different things for each kind, so each branch casts them to the
 * types it needs, and a mismatched combination throws ClassCastException.
 */
class TableActionsContent : Function2<Any?, Any?, Unit> {
    private val kind: Int
    private val content: Any?
    private val changedFlags: Int
    private val actions: Any?

    constructor(content: H4.j, changedFlags: Int, actions: Any?) {
        // The first constructor always fixes kind at 1, so only the second constructor can select
        // kind 0 or the icon branch.
        kind = 1
        this.content = content
        this.changedFlags = changedFlags
        this.actions = actions
    }

    /**
     * Argument order differs from the first constructor: actions comes first and content last.
     */
    constructor(actions: Any?, changedFlags: Int, kind: Int, content: Any?) {
        this.kind = kind
        this.changedFlags = changedFlags
        this.actions = actions
        this.content = content
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ) {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Mask 3 equal to 2 together with C() sends control to T() and emits nothing; for
                // example, p2 = 6 masks to 2.
                if ((p2 as Number).toInt() and 3 == 2 && (composer as Composer).C()) {
                    (composer as Composer).T()
                } else {
                    // changedFlags acts as a count here. A value of 0 or below emits nothing, and
                    // 3 emits children for indices 0, 1 and 2, each receiving its own index.
                    for (index in 0 until changedFlags) {
                        val modifier = w0_2.s(N4.p_2.x, actions as Q0_2)
                        val measurePolicy = S3.w_2.d(N4.c_2.a, false)
                        val composerImpl = composer as Composer
                        // keyHash is read before e0() so that it can later be compared with the
                        // value N() returns.
                        val keyHash = composerImpl.T.hashCode()
                        val locals = composerImpl.m()
                        val materialized = K8.g_2.C(modifier, composer)
                        val factory = n5.h_2.b
                        // e0() here and q(true) at the end of the iteration bracket each child, in
                        // the same order TableCellRenderer uses.
                        composerImpl.e0()
                        if (composerImpl.S) {
                            composerImpl.l(factory)
                        } else {
                            composerImpl.o0()
                        }
                        z4.k_2.v(measurePolicy, n5.h_2.f, composer)
                        z4.k_2.v(locals, n5.h_2.e, composer)
                        val setKeyHash = n5.h_2.g
                        // updateCompositeKeyHash runs only when S is true or N() no longer returns
                        // keyHash.
                        if (composerImpl.S || composerImpl.N() != keyHash) {
                            ComposerHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        z4.k_2.v(materialized, n5.h_2.d, composer)
                        (content as H4.j).invoke(
                            index,
                            composer,
                            0
                        )
                        composerImpl.q(true)
                    }
                }
            }

            1 -> {
                val composer = p1 as Composer
                // In this kind, changedFlags is passed on as a plain value rather than a count,
                // together with actions.
                if ((p2 as Number).toInt() and 3 == 2 && (composer as Composer).C()) (composer as Composer).T()
                else (content as H4.j).invoke(changedFlags, actions, composer, 0)
            }

            else -> {
                // Here changedFlags selects the icon, actions must be a Function1 that receives
                // the mode, and content must be a Modifier.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // skipping is true unless the low two bits equal 2, and dirty keeps only bit 0.
                // For example, changed 2 gives false and 0, while changed 3 gives true and 1.
                val skipping = changed and 3 != 2
                val dirty = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.Q(dirty, skipping)) {
                    // When A1_2.a(changedFlags, 0) is true, the Filled.Edit arm runs; otherwise
                    // the Filled.DateRange arm runs.
                    val isPicker = A1_2.a(changedFlags, 0)
                    val empty = z4.o_2.a
                    val onModeChange = actions as Function1<Any?, Unit>
                    if (isPicker) {
                        // Each arm opens with its own a0 key and closes with q(false) at its end.
                        composerImpl.a0(-101264927)
                        // The path below is built only while v4.k_2.e is null; after that, every
                        // call reuses the stored vector.
                        var cacheValue = v4.k_2.e
                        if (cacheValue == null) {
                            val builder = a5.e_2(
                                "Filled.Edit", 24f, 24f, 24f,
                                24f,
                                0L, 0, false,
                                224
                            )
                            val brush = U4.b0_2(Color.b)
                            val path = Hi.z_2()
                            path.k(3.0f, 17.25f)
                            val nodes = path.a
                            nodes.add(a5.A_2(21.0f))
                            path.h(3.75f)
                            path.i(17.81f, 9.94f)
                            path.j(-3.75f, -3.75f)
                            path.i(3.0f, 17.25f)
                            path.c()
                            path.k(20.71f, 7.04f)
                            path.e(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                            path.j(-2.34f, -2.34f)
                            path.e(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                            path.j(-1.83f, 1.83f)
                            path.j(3.75f, 3.75f)
                            path.j(1.83f, -1.83f)
                            path.c()
                            // All nodes collected on path.a, including the one added directly to
                            // the list earlier, go to the builder with the brush before b()
                            // produces the cached value.
                            a5.e_2.a(builder, nodes, brush)
                            cacheValue = builder.b()
                            v4.k_2.e = cacheValue
                        }

                        val description = O1.m0(composerImpl, 2131821769)
                        // The callback is rebuilt and stored with l0 when g(onModeChange) is true
                        // or N() returns the sentinel z4.o_2.a; otherwise the stored callback is
                        // reused.
                        val invalid = composerImpl.g(onModeChange)
                        var rememberedValue = composerImpl.N()
                        if (invalid || rememberedValue == empty) {
                            // Mode 0 belongs to the edit arm, and the date-range arm passes 1, so
                            // onModeChange can tell which icon was used.
                            rememberedValue = e1_2(
                                onModeChange,
                                0
                            )
                            composerImpl.l0(rememberedValue)
                        }

                        // content must be a Modifier here, or the cast throws.
                        n1_2.h(
                            rememberedValue as Function0<Unit>, cacheValue, description, content as Modifier, false, composerImpl, 0, 16
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.a0(-100967048)
                        // This cache works like the edit arm but uses v4.k_2.f, so the two icons
                        // never overwrite each other.
                        var cacheValue = v4.k_2.f
                        if (cacheValue == null) {
                            val builder = a5.e_2(
                                "Filled.DateRange", 24f, 24f, 24f,
                                24f,
                                0L, 0, false,
                                224
                            )
                            val brush = U4.b0_2(Color.b)
                            val path = Hi.z_2()
                            path.k(9.0f, 11.0f)
                            path.i(7.0f, 11.0f)
                            path.m(2.0f)
                            path.h(2.0f)
                            path.m(-2.0f)
                            path.c()
                            path.k(13.0f, 11.0f)
                            path.h(-2.0f)
                            path.m(2.0f)
                            path.h(2.0f)
                            path.m(-2.0f)
                            path.c()
                            path.k(17.0f, 11.0f)
                            path.h(-2.0f)
                            path.m(2.0f)
                            path.h(2.0f)
                            path.m(-2.0f)
                            path.c()
                            path.k(19.0f, 4.0f)
                            path.h(-1.0f)
                            path.i(18.0f, 2.0f)
                            path.h(-2.0f)
                            path.m(2.0f)
                            path.i(8.0f, 4.0f)
                            path.i(8.0f, 2.0f)
                            path.i(6.0f, 2.0f)
                            path.m(2.0f)
                            path.i(5.0f, 4.0f)
                            path.e(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                            path.i(3.0f, 20.0f)
                            path.e(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                            path.h(14.0f)
                            path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            path.i(21.0f, 6.0f)
                            path.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                            path.c()
                            path.k(19.0f, 20.0f)
                            path.i(5.0f, 20.0f)
                            path.i(5.0f, 9.0f)
                            path.h(14.0f)
                            path.m(11.0f)
                            path.c()
                            a5.e_2.a(builder, path.a, brush)
                            cacheValue = builder.b()
                            v4.k_2.f = cacheValue
                        }

                        val description = O1.m0(composerImpl, 2131821767)
                        val invalid = composerImpl.g(onModeChange)
                        var rememberedValue = composerImpl.N()
                        if (invalid || rememberedValue == empty) {
                            rememberedValue = e1_2(
                                onModeChange,
                                1
                            )
                            composerImpl.l0(rememberedValue)
                        }

                        // Both arms call n1_2.h with the same trailing arguments; only the
                        // callback, the icon and the description differ.
                        n1_2.h(
                            rememberedValue as Function0<Unit>, cacheValue, description, content as Modifier, false, composerImpl, 0, 16
                        )
                        composerImpl.q(false)
                    }
                } else {
                    // This is reached when Q(dirty, skipping) is false, and nothing is emitted.
                    composerImpl.T()
                }

            }
        }
    }
}
