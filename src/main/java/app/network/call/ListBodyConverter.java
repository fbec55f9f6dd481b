/*
 * A null iterable or array writes nothing; otherwise each element, null ones included, is passed
 * to the element converter in order.
 */
package app.network.call;

import java.lang.reflect.Array;

/** Applies the element converter to every item of an iterable (kind 0) or of an array. */
public final class ListBodyConverter extends ConverterBase
{
	public final int kind;
	public final ConverterBase elementConverter;
	
	public ListBodyConverter(ConverterBase elementConverter, int kind)
	{
		this.kind = kind;
		this.elementConverter = elementConverter;
	}
	
	@Override
	public final void writeTo(RequestBuilder requestBuilder, Object value)
	{
		switch (kind)
		{
			case 0:
			{
				Iterable iterable = (Iterable) value;
				if (iterable != null)
				{
					for (Object o : iterable)
					{
						elementConverter.writeTo(requestBuilder, o);
					}
				}
				return;
			}
			// Every kind other than 0 treats the value as an array.
			default:
				if (value != null)
				{
					// Reflection handles arrays of any element type, boxing primitives; a value
					// that is not an array makes Array.getLength throw IllegalArgumentException.
					int length = Array.getLength(value);
					for (int i = 0; i < length; i++)
					{
						elementConverter.writeTo(requestBuilder, Array.get(value, i));
					}
				}
		}
	}
}
