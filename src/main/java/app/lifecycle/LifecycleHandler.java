/*
 * Reacts to lifecycle callbacks by reading the owner's scope at the moment of each event; the
 * create, start, stop and destroy callbacks have empty switches, so they do nothing for any kind.
 */
package app.lifecycle;

import com.arkivanov.essenty.lifecycle.Lifecycle;

/** Kind 0 pauses the owner's scope on pause; any other kind resumes it on resume. */
public final class LifecycleHandler implements Lifecycle.Callbacks
{
	public final int kind;
	public final HandlerOwner owner;
	
	public LifecycleHandler(Lifecycle lifecycle, HandlerOwner owner, int kind)
	{
		this.kind = kind;
		this.owner = owner;
	}
	
	@Override
	public final void onCreate()
	{
		switch (this.kind)
		{
			default:
		}
	}
	
	@Override
	public final void onStart()
	{
		switch (this.kind)
		{
			default:
		}
	}
	
	@Override
	public final void onResume()
	{
		switch (this.kind)
		{
			// Kind 0 ignores resume, so a kind-0 handler only ever pauses the scope.
			case 0:
				break;
			default:
			{
				// The scope is read from the owner at event time rather than cached at
				// construction.
				HandlerOwner handlerOwner = this.owner;
				SequenceScope sequenceScope = handlerOwner.scope;
				sequenceScope.resume();
			}
		}
	}
	
	@Override
	public final void onPause()
	{
		switch (this.kind)
		{
			case 0:
			{
				HandlerOwner handlerOwner = this.owner;
				SequenceScope sequenceScope = handlerOwner.scope;
				sequenceScope.pause();
			}
			// Stops kind 0 from falling into the default branch, which is empty.
			break;
			default:
		}
	}
	
	@Override
	public final void onStop()
	{
		switch (this.kind)
		{
			default:
		}
	}
	
	@Override
	public final void onDestroy()
	{
		switch (this.kind)
		{
			default:
		}
	}
}
