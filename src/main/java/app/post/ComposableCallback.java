/*
 * Captures the arguments of a media preview composable so it can be invoked later as a function of
 * a composer and flags. Every kind value, 0 or any other, calls PostComposablesKt.MediaPreview
 * with the same post list, title, subtitle and modifier. The captured flags are forwarded with bit
 * 0 set, through updateChangedFlags.
 */
package app.post;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import posts.PostList;
import deflate.Modifier;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ComposableCallback implements Function2 {
    public final int kind;
    public final PostList postList;
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final int flags;

    public ComposableCallback(PostList postList, String str, String str2, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.postList = postList;
        this.title = str;
        this.subtitle = str2;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming Integer is only cast and checked for null; its value is never used.
                PostComposablesKt.MediaPreview(this.postList, this.title, this.subtitle, this.modifier, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PostComposablesKt.MediaPreview(this.postList, this.title, this.subtitle, this.modifier, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
