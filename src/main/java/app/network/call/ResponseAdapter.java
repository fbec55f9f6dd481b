/*
 * Invokes a service method once the base class has built the call. Kind 0 returns the adapter's
 * output unchanged; other kinds cast it to Call and bridge it into a coroutine by enqueuing the
 * call with a callback that completes a cancellable continuation.
 */
package app.network.call;

import concurrency.CancellableContinuation;
import http.CallFactory;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Kind 0 returns the adapted call; any other kind awaits the call from a suspending function. */
public final class ResponseAdapter extends ServiceMethodBase
{
	public final int kind;
	public final CallAdapter responseAdapter;
	
	public ResponseAdapter(RequestFactory requestFactory, CallFactory callFactory, ResponseConverter responseConverter,
					  CallAdapter responseAdapter, int kind)
	{
		super(requestFactory, callFactory, responseConverter);
		this.kind = kind;
		this.responseAdapter = responseAdapter;
	}
	
	@Override
	public final Object invoke(ServiceCall serviceCall, Object[] args)
	{
		CallAdapter adapter = this.responseAdapter;
		switch (kind)
		{
			case 0:
				return adapter.adapt(serviceCall);
			default:
			{
				Call call = (Call) adapter.adapt(serviceCall);
				// The last argument of a suspending method is its continuation
				Continuation continuation = (Continuation) args[args.length - 1];
				try
				{
					CancellableContinuation cancellable = new CancellableContinuation(1, IntrinsicsKt.b(continuation));
					cancellable.initCancellability();
					// The cancellation handler is registered before enqueue, so a cancellation
					// arriving before the response still reaches the handler that holds the call.
					cancellable.invokeOnCancellation(new CancelHandler(call, 1));
					call.enqueue(new EnqueueCallback(cancellable));
					Object result = cancellable.getResult();
					CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
					// The result from the continuation is returned as is; the singleton read on
					// the line above does not affect it.
					return result;
					
				} catch (Exception exception)
				{
					// Failures during setup are passed to resumeWithError along with the
					// continuation, and the method returns the suspended marker instead of
					// throwing.
					ConverterBase.resumeWithError(exception, continuation);
					return CoroutineSingletons.COROUTINE_SUSPENDED;
				}
			}
		}
	}
}
