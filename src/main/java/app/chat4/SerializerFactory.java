/*
 * Function0 whose invoke returns one value chosen by the variant fixed at construction. Most
 * variants wrap a serializer singleton in a new Sh.e_2 on each call. Others return a companion's
 * serializer, or an enum serializer that Sh.B0_2.b builds from a serial name and the enum's
 * values(). The last variants return fixed failure-message strings instead of serializers, so
 * callers must know which kind of value their variant yields. Several variants give equivalent
 * results, for example 12, 13 and 14.
 */
package app.chat4;

import app.login.LoginRedirectSource;
import kotlin.jvm.functions.Function0;

public final class SerializerFactory implements Function0 {
    public final int variant;

    public SerializerFactory(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // There is no range check: any variant above 28, and any negative variant, falls to the
        // default branch and gets the last message.
        switch (this.variant) {
            case 0:
                return new Sh.e_2(ButtonHelpers.INSTANCE);
            case 1:
                return new Sh.e_2(Sh.y0.a);
            case 2:
                return new Sh.e_2(LookupEntryContinuation.INSTANCE);
            case 3:
                return PostsData.Companion.serializer();
            case 4:
                return new Sh.e_2(ComposerImpl.INSTANCE);
            case 5:
                return new Sh.e_2(ApiClient.INSTANCE);
            case 6:
                return PostsData.Companion.serializer();
            case 7:
                // The serial name given here becomes part of the enum's descriptor, so it must
                // stay the same wherever this enum is encoded and decoded.
                return Sh.B0_2.b("ai.x.grom.chat.GrokChatComponent.CardAttachment.FinanceCardSingle.AssetType", PostsData.values());
            case 8:
                return new Sh.e_2(LookupEntryContinuation.INSTANCE);
            case 9:
                return new Sh.e_2(PromptListItem.INSTANCE);
            case 10:
                return new Sh.e_2(Sh.y0.a);
            case 11:
                return new Sh.e_2(GrokDependencies.INSTANCE);
            case 12:
                return new Sh.e_2(ToolResultSerializer.INSTANCE);
            case 13:
                return new Sh.e_2(ToolResultSerializer.INSTANCE);
            case 14:
                return new Sh.e_2(ToolResultSerializer.INSTANCE);
            case 15:
                return new Sh.e_2(SportsScheduleItemSerializer.INSTANCE);
            case 16:
                return new Sh.e_2(SportsScheduleItemSerializer.INSTANCE);
            case 17:
                return new Sh.e_2(ControllerState.INSTANCE);
            case 18:
                return new Sh.e_2(EntrySerializer.INSTANCE);
            case 19:
                return new Sh.e_2(SearchResultSerializer.INSTANCE);
            case 20:
                return new Sh.e_2(ReasoningSerializer.INSTANCE);
            case 21:
                return new Sh.e_2(SportsScheduleItemSerializer.INSTANCE);
            case 22:
                return new Sh.e_2(StreamStateSerializer.INSTANCE);
            case 23:
                return new Sh.e_2(SearchSerializer.INSTANCE);
            case 24:
                // Built the same way as variant 7, from a serial name and RetryKind's constants.
                return Sh.B0_2.b("ai.x.grom.chat.GrokChatComponent.ErrorAction", RetryKind.values());
            case 25:
                return LoginRedirectSource.Companion.serializer();
            case 26:
                // Returns the result of z4.k_2.n applied to false rather than a serializer.
                return z4.k_2.n(Boolean.FALSE);
            case 27:
                // Variants 27 and 28 and the default return plain message strings; for example,
                // variant 28 gives "Failed to load highlights".
                return "Failed to stop in-flight responses";
            case 28:
                return "Failed to load highlights";
            default:
                return "Failed to load more highlights";
        }
    }
}
