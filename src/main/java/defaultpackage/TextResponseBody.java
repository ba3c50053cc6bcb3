/*
 * Response body that reports a content type string, a length and a source, all fixed at
 * construction.
 */
package defaultpackage;

import okhttp3.MediaType;

public final class TextResponseBody extends ResponseBody {
  public final String contentType;
  public final long contentLength;
  public final BufferedSource source;

  public TextResponseBody(String contentType, long contentLength, BufferedSource source){
    this.contentType = contentType;
    this.contentLength = contentLength;
    this.source = source;
  }

  @Override
  public MediaType contentType() {
    // The string is parsed again on each call, and a null string gives null.
    return contentType != null? MediaType.parse(contentType): null;
  }

  @Override
  public long contentLength() {
    return contentLength;
  }

  @Override
  public BufferedSource source() {
    return source;
  }
}
