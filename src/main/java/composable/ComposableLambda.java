// A composable lambda as the app's Java code creates it (new ComposableLambda(key, block,
// tracked)): Compose runtime's ComposableLambdaImpl, which restarts the lambda's readers when
// update() gives it a new block. The invoke arities cover a composer and changed-flags pair
// after up to eight parameters. It reports its block's arity (FunctionBase), so a Kotlin cast to
// the function type the block has passes Kotlin's arity check.
package composable;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.TypeIntrinsics;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ComposableLambda implements FunctionBase, Function2, Function3, Function4, Function5, Function6, Function7, Function8, Function9, Function10 {
    private final ComposableLambdaImpl lambda;
    private int arity;

    public ComposableLambda(int key, Object block, boolean tracked) {
        this.lambda = new ComposableLambdaImpl(key, tracked, block);
        this.arity = TypeIntrinsics.getFunctionArity(block);
    }

    /** The arity of the block (its parameters, the composer and the changed flags). */
    @Override
    public int getArity() {
        return arity;
    }

    public final int getKey() {
        return lambda.getKey();
    }

    /** Replaces the block; readers of this lambda recompose when it differs. */
    public final void update(Object block) {
        lambda.update(block);
        arity = TypeIntrinsics.getFunctionArity(block);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((Function2) lambda).invoke(p1, p2);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return ((Function3) lambda).invoke(p1, p2, p3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return ((Function4) lambda).invoke(p1, p2, p3, p4);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        return ((Function5) lambda).invoke(p1, p2, p3, p4, p5);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        return ((Function6) lambda).invoke(p1, p2, p3, p4, p5, p6);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7) {
        return ((Function7) lambda).invoke(p1, p2, p3, p4, p5, p6, p7);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8) {
        return ((Function8) lambda).invoke(p1, p2, p3, p4, p5, p6, p7, p8);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9) {
        return ((Function9) lambda).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10) {
        return ((Function10) lambda).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10);
    }
}
