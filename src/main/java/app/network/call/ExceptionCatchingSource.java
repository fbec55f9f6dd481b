/*
 * Forwards reads to the wrapped source and, when a read throws an IOException, stores it on the
 * owning BufferedResponseBody before rethrowing. The rethrow goes through sneakyThrow, so the
 * original throwable propagates unwrapped even though read declares no checked exception.
 */
package app.network.call;

import java.io.IOException;
import okio.Buffer;
import okio.Source;
import okio.ForwardingSource;

public final class ExceptionCatchingSource extends ForwardingSource
{
	public final BufferedResponseBody owner;
	
	public ExceptionCatchingSource(BufferedResponseBody owner, Source delegate)
	{
		super(delegate);
		this.owner = owner;
	}
	
	@Override
	public final long read(Buffer sink, long byteCount)
	{
		try
		{
			return super.read(sink, byteCount);
		} catch (Throwable e)
		{
			// Remember read failures on the owning body, then rethrow unchanged
			if (e instanceof IOException)
			{
				owner.failure = (IOException) e;
			}
			throw ExceptionCatchingSource.<RuntimeException>sneakyThrow(e);
		}
	}
	
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
