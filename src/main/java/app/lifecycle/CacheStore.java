/*
 * Wraps one insertion-ordered LinkedHashMap, empty at construction and exposed directly as
 * entries.
 */
package app.lifecycle;

import java.util.LinkedHashMap;

public final class CacheStore
{
	public final LinkedHashMap entries;
	
	public CacheStore()
	{
		LinkedHashMap linkedHashMap = new LinkedHashMap();
		this.entries = linkedHashMap;
	}
}
