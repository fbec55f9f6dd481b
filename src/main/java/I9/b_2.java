package I9;

import com.arkivanov.essenty.lifecycle.Lifecycle;

/**
 * Essenty's lifecycle callbacks under their minified names: a onStart, b onResume, c onPause,
 * f onStop (onCreate and onDestroy keep theirs).
 */
public interface b_2 extends Lifecycle.Callbacks {
    void a();

    void b();

    void c();

    void f();

    @Override
    default void onStart() {
        a();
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
        f();
    }
}
