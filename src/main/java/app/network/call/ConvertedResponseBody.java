package app.network.call;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/** A {@link ResponseBody} standing in for a converted body; only its type and length can be read. */
public final class ConvertedResponseBody extends ResponseBody
{
	/**
	 * Holds the media type, not content.
	 */
	public final MediaType body;
	public final long length;
	
	public ConvertedResponseBody(MediaType body, long length)
	{
		this.body = body;
		this.length = length;
	}
	
	@Override
	public final long contentLength()
	{
		return this.length;
	}
	
	@Override
	public final MediaType contentType()
	{
		return this.body;
	}
	
	@Override
	public final BufferedSource source()
	{
		// Reading always throws; once converted, only type and length remain.
		throw new IllegalStateException("Cannot read raw response body of a converted body.");
	}
}
