package app.widget2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import app.ui.util.o_2

/**
 * The c and d overrides have identical bodies; change them together or the widget renders
 * differently depending on which one runs.
 */
class ChatWidget : P6.g0_2() {

    val fastAnimation = P6.Z0_2(
        setOf(L5.h_2(fastTween), L5.h_2(slowTween)),
    )

    val slowAnimation = P6.Z0_2(
        setOf(L5.h_2(fastTween), L5.h_2(slowTween)),
    )

    override suspend fun c(context: Context) {
        P6.i0_2.a {
            WidgetUtils.ProvideContext(context) {
                renderWidget(context)
            }
        }
    }

    override suspend fun d(context: Context) {
        P6.i0_2.a {
            WidgetUtils.ProvideContext(context) {
                renderWidget(context)
            }
        }
    }

    @Composable
    fun renderWidget(context: Context) {
        val animSize = N6.g_2.a.current.a
        val sizeModifier = n2_2
            .D0(U6.u_2(Z6.d_2.a), L5.h_2.a(animSize))
            .d(N6.c_2(N6.g_2.e.current.q))
            .d(P6.Q_2(Z6.b_2(20f)))
        K8.g_2.a(G1_2.G(sizeModifier, 16f, 12f), 0, 0) {
            // Tall layout only when this comparison is zero or more; otherwise the chat entry
            // moves into the mode list.
            val showSlow = L5.f_2.a(L5.h_2.a(animSize), L5.h_2.a(slowTween)) >= 0
            if (showSlow) {
                // Tall layout: chat bar on top, modes below
                val chatContentDescription = WidgetUtils.loadString(
                    2131821272,
                )
                val chatModifier = n2_2
                    .D0(U6.u_2(Z6.d_2.a), 44f)
                renderMessageRow(context, chatContentDescription, chatModifier)
                o_2.l(
                    n2_2.D0(N6.k_2.a, 16f)
                )
                renderModes(context, false)
            } else {
                // Compact layout: modes only
                renderModes(context, true)
            }
        }
    }

    @Composable
    fun renderModeButton(
        mode: EntitySpan,
        context: Context,
        height: Float,
        width: Float,
    ) {
        val action = buildModeLink(mode, context)
        val btnModifier = n2_2
            .D0(
                n2_2.R0(N6.c_2(N6.g_2.e.current.c), height),
                height,
            )
            .d(P6.Q_2(Z6.b_2(width)))
        Gb.u0_2.b(btnModifier.d(O6.b_2(action)), U6.c_2.e, P0.B_2(mode, 2))
    }

    @Composable
    fun renderModes(context: Context, compact: Boolean) {
        val spacerAmount: Float = if (compact) 8f else 16f
        O1.s(U6.u_2(Z6.d_2.a).d(U6.n_2(Z6.d_2.a)), 1, 1) {
            // In compact mode Chat appears as a message row, not a button, and is always followed
            // by a spacer.
            EntitySpan.entries.forEachIndexed { i, mode ->
                if (compact && mode == EntitySpan.Chat) {
                    val modeAsMessageDescription = WidgetUtils.loadString(
                        2131821273,
                    )
                    val msgModifier = n2_2
                        .D0(U6.u_2(Z6.c_2.a), 50f)
                    renderMessageRow(context, modeAsMessageDescription, msgModifier)
                    o_2.l(n2_2.R0(N6.k_2.a, spacerAmount))
                } else {
                    renderModeButton(mode, context, if (compact) 50f else 64f, if (compact) 100f else 20f)
                    // A spacer goes only between buttons, so none follows the last entry.
                    if (i < EntitySpan.entries.size - 1) {
                        o_2.l(n2_2.R0(N6.k_2.a, spacerAmount))
                    }
                }
            }
        }
    }

    @Composable
    fun renderMessageRow(
        context: Context,
        contentDescription: String,
        initialModifier: N6.m_2,
    ) {
        val chatModifier = initialModifier
            .d(N6.c_2(N6.g_2.e.current.c))
            .d(P6.Q_2(Z6.b_2(100f)))
        val action = buildModeLink(EntitySpan.Chat, context)
        // The row always opens Chat, whatever description it shows.
        Gb.u0_2.b(
            G1_2.G(chatModifier.d(O6.b_2(action)), 12f, 10f),
            U6.c_2.d,
            P0.B_2(contentDescription, 3),
        )
    }

    companion object {
        @JvmField
        val fastTween: Long = o_2.c(250f, 80f)

        @JvmField
        val slowTween: Long = o_2.c(250f, 160f)

        /**
         * Build an action that opens the given mode in this app.
         */
        fun buildModeLink(mode: EntitySpan, context: Context): Q6.d_2 {
            val url = "https://chat.example/${mode.path}?source=widget"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                // NEW_TASK is required because the start comes from a non-activity context.
                // CLEAR_TOP drops activities above an existing instance.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Pinning the package keeps the link inside this app rather than offering a
                // browser.
                setPackage(context.packageName)
            }
            return Q6.d_2(intent, Gb.u0_2.X())
        }
    }
}
