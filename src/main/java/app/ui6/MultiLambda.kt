/*
 * Runs one of twenty-nine single-argument bodies, chosen by the index fixed at construction. Each
 * body casts its argument to the type it expects, so an argument of the wrong type throws
 * ClassCastException. Indices 0 to 28 have their own bodies, and any other value falls to the last
 * branch. Body 5 and the default branch register draw blocks by creating new instances with
 * indices 6 and 28. Bodies 2, 21 and 24 read values from fixed positions in a list.
 */
package app.ui6

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.customize.FlagLambda
import app.attachment.ValueMapper
import app.feed.FeedEntry
import app.feed.LocalPhoto
import app.imagine.ui2.ImagineTextFieldDefaults
import app.init.Base64Codec
import app.navigation.StackEntry
import app.navigation.StackTransitions
import app.util2.IdMasker
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * Merged single-argument lambda; [index] selects the body that runs.
 */
class MultiLambda(val index: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param1: Any?): Any? {
        return when (index) {
            0 -> {
                v5.z_2.n(param1 as SemanticsPropertyReceiver)
                Unit
            }
            1 -> { 
                val receiver = param1 as SemanticsPropertyReceiver
                receiver.set(v5.x_2.e, Unit)
                Unit
            }
            2 -> { 
                val args = param1 as List<*>
                // Positions are fixed: two Ints, then a Boolean. A list with fewer than three
                // entries throws IndexOutOfBoundsException.
                RestoredState(args[0] as Int, args[1] as Int, args[2] as Boolean)
            }
            3 -> { 
                val builder = param1 as ClassSerialDescriptorBuilder
                val serializer = Sh.E_2.b
                val empty = emptyList<Annotation>()
                // Elements get descriptor indices 0, 1 and 2 in call order, and the final true
                // marks each one as optional.
                builder.element("width", serializer, empty, true)
                builder.element("height", serializer, empty, true)
                builder.element("value", serializer, empty, true)
            }
            4 -> { 
                param1 as AnimatedContentTransitionScope<*>
                // All four specs pass the same 300 to I3.f_2.h. The two ContentTransformArgs
                // differ only in their second value, 5 and 6.
                H3.o_2.c(
                    H3.i0_2.f(I3.f_2.h(300, 0, null, 6), 0f, 2)
                        .a(H3.i0_2.n(I3.f_2.h(300, 0, null, 6), ContentTransformArgs(-1, 5))),
                    H3.i0_2.g(I3.f_2.h(300, 0, null, 6), 2)
                        .a(H3.i0_2.q(I3.f_2.h(300, 0, null, 6), ContentTransformArgs(-1, 6)))
                )
            }
            // The draw-with-content block is a new MultiLambda(6), created each time this body
            // runs.
            5 -> { (param1 as CacheDrawScope).onDrawWithContent(MultiLambda(6) as ContentDrawScope.() -> Unit) }
            6 -> {
                val scope = param1 as ContentDrawScope
                // Body 6 calls P0 with the gradient before n5.N_2.a(), while body 28 calls a()
                // first and E0 afterwards. Swapping either order changes which draw comes last.
                DrawScope.P0(scope, ImagineTextFieldDefaults.defaultGradient, 0L, 0L, 0f, null, null, 0, 126)
                (scope as n5.N_2).a()
                Unit
            }
            7 -> {
                // Bodies 7, 8, 9 and 11 only check the argument type and return Unit.
                param1 as SemanticsPropertyReceiver
                Unit
            }
            8 -> {
                param1 as SemanticsPropertyReceiver
                Unit
            }
            9 -> {
                param1 as X.s0_2
                Unit
            }
            10 -> { I3.f_2.a(param1 as Float) }
            11 -> {
                param1 as Long
                Unit
            }
            // The key joins a fixed prefix with the photo URI after IdMasker.mask, so equal URIs
            // give equal keys.
            12 -> { "imagine_feed_gallery:${IdMasker.mask((param1 as LocalPhoto).uri)}" }
            13 -> { Base64Codec.encode((param1 as FeedEntry).id) }
            14 -> {
                param1 as FeedEntry
                // Every FeedEntry yields true; any other argument throws on the cast.
                true
            }
            15 -> {
                v5.z_2.k(param1 as SemanticsPropertyReceiver, 0)
                Unit
            }
            16 -> {
                // Only null passes this cast, because Void has no instances. The body then returns
                // x3.h_2.b.
                param1 as Void?
                x3.h_2.b
            }
            17 -> {
                val node = param1 as n5.N_2
                val scope = node.q0()
                // The value from r() is kept so the finally block can pass it to
                // RememberHelper.restore, even when q or a() throws.
                val reset = scope.r()
                scope.i().f()
                try {
                    (scope.x as Ug.d_2).q(-Float.MAX_VALUE, 0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
                    node.a()
                } finally {
                    RememberHelper.restore(scope, reset)
                }
                Unit
            }
            18 -> { 
                val value = param1 as Float
                val animatable = I3.e_2(value, I3.f_2.i, null, 12)
                FloatValueHolder(animatable)
            }
            19 -> {
                val result = param1 as AnimatedContentTransitionScope<*>
                val transition = result as H3.B_2<*>
                val currentKeys = transition.c() as List<*>
                val targetKeys = transition.a() as List<*>
                
                // Only the index of the entry that ig.g_2.R0 returns from each key list is
                // compared. Two null results also count as equal.
                val currentIdx = (ig.g_2.R0(currentKeys) as StackEntry?)?.index
                val targetIdx = (ig.g_2.R0(targetKeys) as StackEntry?)?.index
                
                // Equal indices take this branch, which passes 0 to I3.f_2.h in both specs.
                if (currentIdx == targetIdx) {
                    H3.o_2.c(
                        H3.i0_2.f(I3.f_2.h(0, 0, null, 6),
                            0f,
                            2
                        ),
                        H3.i0_2.g(I3.f_2.h(0, 0, null, 6), 2)
                    )
                } else {
                    val currentList = transition.c() as List<*>
                    val targetList = transition.a() as List<*>
                    val currentIdx2 = (ig.g_2.R0(currentList) as StackEntry?)?.index ?: 0
                    val targetIdx2 = (ig.g_2.R0(targetList) as StackEntry?)?.index ?: 0
                    // Null indices count as 0 here. For example, current 3 and target 1 give true,
                    // while current 1 and target 3 give false. The flag goes to both FlagLambda
                    // instances, with modes 4 and 5.
                    val isForward = currentIdx2 > targetIdx2
                    
                    H3.o_2.c(
                        H3.i0_2.f(StackTransitions.fadeSpec,
                            0f,
                            2
                        ).a(
                            H3.i0_2.n(
                                StackTransitions.slideSpec,
                                FlagLambda(isForward, 4)
                            )
                        ),
                        H3.i0_2.g(StackTransitions.fadeSpec, 2).a(
                            H3.i0_2.q(
                                StackTransitions.slideSpec,
                                FlagLambda(isForward, 5)
                            )
                        )
                    )
                }
            }
            20 -> {
                param1 as AnimatedContentTransitionScope<*>
                // Both halves receive a ValueMapper with index 4, and the second call also passes
                // 1.
                H3.o_2.c(
                    H3.i0_2.p(ValueMapper(4)),
                    H3.i0_2.s(ValueMapper(4), 1)
                )
            }
            21 -> {
                // Position 0 holds the flag, which must not be null, and position 1 holds the
                // saved value.
                val args = param1 as List<Any>
                val flag = (args[0] as Boolean?)!!
                val saved = args[1]
                // A saved false stands for "nothing saved".
                val restored = if (saved == false || saved == null) null else y5.u_2.c_3.b.invoke(saved) as y5.r_2
                // The list must carry a saved value at position 1, because a null restored value
                // fails the non-null assertion here.
                y5.H_2(restored!!.a, flag)
            }
            22 -> { y5.r_2(param1 as Int) }
            23 -> { J5.e_2(param1 as Int) }
            24 -> {
                val args = param1 as List<Any>
                val saved = args[0]
                // A saved false stands for "nothing saved".
                val restored = (if (saved == false || saved == null) null else y5.u_2.f.b.invoke(saved) as J5.r_2)!!
                // The order here is the reverse of body 21: saved value first, flag second.
                val flag = (args[1] as Boolean?)!!
                J5.s_2(restored.a, flag)
            }
            25 -> { J5.r_2(param1 as Int) }
            // Returns the flow's current value, which may be null.
            26 -> { (param1 as StateFlow).value as UserProfile? }
            // A null profile is replaced by a fixed placeholder profile before zh.z_2.c is called.
            27 -> { zh.z_2.c(param1 as UserProfile? ?: UserProfile("", null, "Grok User", null, false)) }
            // Any index other than 0 to 28 runs the default branch, which registers this body
            // through a new MultiLambda(28).
            28 -> {
                val scope = param1 as ContentDrawScope
                (scope as n5.N_2).a()
                DrawScope.E0(scope, Color.b(Color.b, 0.15f), 0L, 0L, 0f, null, 0, 126)
                Unit
            }
            else -> {
                (param1 as CacheDrawScope).onDrawWithContent(MultiLambda(28) as ContentDrawScope.() -> Unit)
            }
        }
    }
}
