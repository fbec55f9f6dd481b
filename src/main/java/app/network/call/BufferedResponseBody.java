package app.network.call;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import java.io.IOException;
import okio.BufferedSource;
import okio.Okio;

/**
 * A {@link ResponseBody} that reads its delegate through a buffered source and records
 * any {@link IOException} raised while reading in {@link #failure}.
 */
public final class BufferedResponseBody extends ResponseBody
{
	public final ResponseBody delegate;
	public final BufferedSource bufferedSource;
	
	/**
	 * Set when reading the underlying source failed.
	 */
	public IOException failure;
	
	/**
	 * Passing this while still constructing is acceptable because the wrapping source only writes
	 * failure during a read.
	 */
	public BufferedResponseBody(ResponseBody delegate)
	{
		this.delegate = delegate;
		// The buffered source is built once, so every read through source() shares one buffer
		// and reports errors to failure.
		this.bufferedSource = Okio.buffer(new ExceptionCatchingSource(this, delegate.source()));
	}
	
	@Override
	public final void close()
	{
		// Only the delegate is closed; the buffered source has no separate close here.
		this.delegate.close();
	}
	
	@Override
	public final long contentLength()
	{
		return delegate.contentLength();
	}
	
	@Override
	public final MediaType contentType()
	{
		return delegate.contentType();
	}
	
	@Override
	public final BufferedSource source()
	{
		return bufferedSource;
	}
}
