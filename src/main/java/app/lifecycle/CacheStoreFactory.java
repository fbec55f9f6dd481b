/*
 * Singleton factory whose get builds a new, empty CacheStore on every call.
 */
package app.lifecycle;

import di.Factory;

public final class CacheStoreFactory implements Factory
{
	public static final CacheStoreFactory INSTANCE = new CacheStoreFactory();
	
	@Override
	public final Object get()
	{
		return new CacheStore();
	}
}
