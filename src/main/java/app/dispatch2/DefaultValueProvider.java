/*
 * Supplies default values on demand: each instance is built with a fixed index, and invoke picks
 * one of thirty branches by that index. A branch may return a fresh object, a shared singleton, a
 * message string or null, or it may throw IllegalStateException where no default exists. One class
 * thus stands for many unrelated zero-argument suppliers, and the index given at construction
 * alone decides which one a provider is.
 */
package app.dispatch2;

import app.rootnav.RootNavLoadingObject;

import K3.A0_2;
import K3.Q0_2;
import K3.d0_2;

import app.dispatch.DispatchFunction;

import app.dispatch3.Dispatcher;

import app.places.PlacesFilter;

import app.grok.router.DataControlsConfig;
import app.grok.router.DebugSettingsConfig;
import app.grok.router.LicensesConfig;
import app.grok.router.MatureSettingsConfig;
import app.grok.router.MemoriesConfig;
import app.grok.router.RecentlyDeletedConversationConfig;
import app.grok.router.RootConfig;
import app.grok.router.SharedLinksConfig;
import app.grok.router.UserProfileConfig;

import app.grok.util.GrokUtilState;

import app.ui.screen.DataControlsLambda;

import app.widget.WidgetDefaults;

import Sh.Q_2;
import Sh.g0_2;
import Sh.y0;

import ai.x.grom.main.GrokActivity;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import z4.E_2;
import z4.t1_2;

public final class DefaultValueProvider implements Function0 {
    /**
     * Selects the branch in invoke. It is set once and never changed, so a given provider always
     * yields the same kind of value.
     */
    public final int index;

    public DefaultValueProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 28 each have their own case. Any other index, including a negative one,
        // reaches default and throws.
        switch (index) {
            case 0:
                return new DisposableList();
            case 1:
                // Index 1 has no usable default, so invoking it always throws with this
                // CompositionLocal message.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 2:
                return new GrokUtilState(null);
            case 3:
                // Indices 3 to 11 each build a g0_2 from a qualified config name, that config's
                // singleton and an empty annotation array. A new g0_2 is made on every call.
                return new g0_2("ai.x.grom.history.settings.DefaultGrokSettingsStackComponent.Config.DataControls", DataControlsConfig.INSTANCE, new Annotation[0]);
            case 4:
                return new g0_2("ai.x.grom.history.settings.DefaultGrokSettingsStackComponent.Config.DebugSettings", DebugSettingsConfig.INSTANCE, new Annotation[0]);
            case 5:
                return new g0_2("ai.x.grom.history.settings.DefaultGrokSettingsStackComponent.Config.Licenses", LicensesConfig.INSTANCE, new Annotation[0]);
            case 6:
                return new g0_2("ai.x.grom.history.settings.DefaultGrokSettingsStackComponent.Config.MatureSettings", MatureSettingsConfig.INSTANCE, new Annotation[0]);
            case 7:
                return new g0_2("ai.x.grom.history.settings.DefaultGrokSettingsStackComponent.Config.Memories", MemoriesConfig.INSTANCE, new Annotation[0]);
            case 8:
                return new g0_2("ai.x.grom.history.settings.DefaultGrokSettingsStackComponent.Config.RecentlyDeletedConversation", RecentlyDeletedConversationConfig.INSTANCE, new Annotation[0]);
            case 9:
                return new g0_2("ai.x.grom.history.settings.DefaultGrokSettingsStackComponent.Config.Root", RootConfig.INSTANCE, new Annotation[0]);
            case 10:
                return new g0_2("ai.x.grom.history.settings.DefaultGrokSettingsStackComponent.Config.SharedLinks", SharedLinksConfig.INSTANCE, new Annotation[0]);
            case 11:
                return new g0_2("ai.x.grom.history.settings.DefaultGrokSettingsStackComponent.Config.UserProfile", UserProfileConfig.INSTANCE, new Annotation[0]);
            case 12:
                return new PlacesFilter(new DispatchFunction(18), false);
            case 13:
                // Each call builds a new Dispatcher and runs initialize on it exactly once before
                // returning it.
                Dispatcher dispatcher = new Dispatcher(new DataControlsLambda(3));
                dispatcher.initialize();
                return dispatcher;
            case 14: {
                t1_2 local = I4.b_2.a;
                return I4.a_2.x;
            }
            case 15:
                int state = GrokActivity.STATE;
                // Indices 15 and 16 return fixed message strings rather than objects.
                return "Failed to start active ms tracking";
            case 16:
                return "Failed to set widget previews";
            case 17:
                y0 serializer = y0.a;
                // The same y0.a serializer fills both arguments of the Q_2.
                return new Q_2(serializer, serializer);
            case 18:
                return new g0_2("ai.x.grom.main.RootNavState.Loading", RootNavLoadingObject.INSTANCE, new Annotation[0]);
            case 19: {
                E_2 local = A0_2.a;
                return d0_2.a;
            }
            case 20:
                return new Q0_2();
            case 21:
                // Each call gets its own empty LinkedHashMap, so values from separate calls share
                // no map.
                return new K4.d_2(new LinkedHashMap<>());
            case 22: {
                t1_2 local = K4.h_2.a;
                return null;
            }
            case 23:
                // Returns the shared WidgetDefaults.DEFAULT rather than a new object.
                return WidgetDefaults.DEFAULT;
            case 24:
                // Index 24 returns null directly. Indices 22, 25 and 28 also return null, but only
                // after reading a static field.
                return null;
            case 25: {
                t1_2 local = M4.k_2.a;
                return null;
            }
            case 26:
                // Indices 26 and 27 and every unlisted index have no fallback value, so invoking
                // them always throws IllegalStateException.
                throw new IllegalStateException("No default size");
            case 27:
                throw new IllegalStateException("No default context");
            case 28: {
                t1_2 local = N6.g_2.a;
                return null;
            }
            default:
                throw new IllegalStateException("No default glance id");
        }
    }
}
