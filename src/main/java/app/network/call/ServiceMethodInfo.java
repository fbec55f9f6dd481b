/*
 * Records the service class, the target object, the invoked method and its parameters, and renders
 * the service name, method name and parameters as text.
 */
package app.network.call;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Describes a method invocation on a single service. */
public final class ServiceMethodInfo
{
	public final Method method;
	public final Class service;
	public final List parameters;
	public final Object target;
	
	public ServiceMethodInfo(Class service, Object target, Method method, ArrayList list)
	{
		this.service = service;
		this.target = target;
		this.method = method;
		// The list is wrapped, not copied, so later changes to the caller's ArrayList show through
		// parameters.
		this.parameters = Collections.unmodifiableList(list);
	}
	
	@Override
	public final String toString()
	{
		// Example: service app.Api, method getUser and parameters [7] give "app.Api.getUser()
		// [7]".
		return String.format("%s.%s() %s", this.service.getName(), this.method.getName(), this.parameters);
	}
}
