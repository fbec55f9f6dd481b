/*
 * Holds the account manager factory plus two lazily initialised strings, each built by a
 * LocatorInitializer given this locator and index 0 or 1.
 */
package app.init;

import app.core.AccountManagerFactory;
import app.lazy.SynchronizedLazy;
import kotlin.LazyKt;

public final class ServiceLocator
{
	public final AccountManagerFactory factory;
	public final SynchronizedLazy<String> firstLazy;
	public final SynchronizedLazy<String> secondLazy;
	
	public ServiceLocator(AccountManagerFactory factory)
	{
		// Set before the lazies are built, because their initializers receive this and may read
		// factory.
		this.factory = factory;
		this.firstLazy = new SynchronizedLazy(new LocatorInitializer(this, 0));
		this.secondLazy = new SynchronizedLazy(new LocatorInitializer(this, 1));
	}
}
