package I9;

import com.arkivanov.essenty.lifecycle.Lifecycle;

/**
 * Essenty's lifecycle callbacks under their minified names: f onStart, b onResume, c onPause,
 * a onStop (onCreate and onDestroy keep theirs). Read from the implementors: a one-shot start's
 * work runs in f, the voice page goes to the background in a.
 */
public interface b_2 extends Lifecycle.Callbacks {
    void a();

    void b();

    void c();

    void f();

    @Override
    default void onStart() {
        f();
    }

    @Override
    default void onResume() {
        b();
    }

    @Override
    default void onPause() {
        c();
    }

    @Override
    default void onStop() {
        a();
    }
}
