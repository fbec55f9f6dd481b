/*
 * Answers adapter lookups for service methods: returns null to decline any return type whose raw
 * class is not Call, rejects a bare Call, and otherwise builds a CallAdapterImpl for the Call's
 * type argument.
 */
package app.network.call;

import adapters.CallAdapterImpl;
import dispatch.CallAdapterProvider;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Creates adapters for service methods that return a {@link Call}. */
public final class CallAdapterFactory extends CallAdapterFactoryBase
{
	public final CallAdapterProvider callFactory;
	
	public CallAdapterFactory(CallAdapterProvider callFactory)
	{
		this.callFactory = callFactory;
	}
	
	@Override
	public final CallAdapter get(Type returnType, Annotation[] annotations, Retrofit retrofit)
	{
		Class<?> rawType = CallAdapterFactoryBase.getRawType(returnType);
		if (rawType != Call.class)
		{
			return null;
		}
		if (!(returnType instanceof ParameterizedType))
		{
			throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
		}
		// Example: a return type of Call<User> gives User as the response type.
		Type responseType = ConverterBase.getTypeArgument(0, (ParameterizedType) returnType);
		// Methods carrying the annotation get no provider
		CallAdapterProvider provider = !ConverterBase.hasAnnotation(annotations, ChatApi.class) ? callFactory : null;
		// The values 23 and false are fixed for every adapter this factory creates; only the
		// response type and provider vary.
		return new CallAdapterImpl(23, responseType, provider, false);
	}
}
