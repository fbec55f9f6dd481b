/*
 * Keeps one j, built from ChatSurfaceContent.INSTANCE once at class load.
 */
package app.conversation;

import H4.j;

public abstract class ComposableCache {
   public static final j content = new j(-1068677116, ChatSurfaceContent.INSTANCE, false);
}
