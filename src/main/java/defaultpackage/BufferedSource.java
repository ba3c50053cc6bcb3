package defaultpackage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * A source of bytes that keeps an internal buffer.
 */
public interface BufferedSource extends nr, ReadableByteChannel {
    /**
     * Returns this source's internal buffer.
     */
    @Deprecated
    zq buffer();

    /**
     * @return true if there are no more bytes in this source.
     */
    boolean exhausted() throws IOException;

    /**
     * Every read here declares IOException, so a failure of the underlying source can surface on
     * any call.
     */
    void a(long byteCount) throws IOException;

    /**
     * Returns the next byte in this source.
     */
    byte readByte() throws IOException;

    short i() throws IOException;

    short k() throws IOException;

    int j() throws IOException;

    int l() throws IOException;

    long m() throws IOException;

    String e(long byteCount) throws IOException;

    void h(long byteCount) throws IOException;

    long indexOf(byte b) throws IOException;

    /**
     * Declares no IOException itself; errors surface from reads on the returned stream.
     */
    InputStream inputStream();

    byte[] readByteArray() throws IOException;

    byte[] readByteArray(long byteCount) throws IOException;

    String p() throws IOException;

    String readString(Charset charset) throws IOException;

    void readFully(byte[] sink) throws IOException;

    boolean rangeEquals(long offset, com.bytedance.sdk.component.b.a.f bytes) throws IOException;

    com.bytedance.sdk.component.b.a.f readByteString(long byteCount) throws IOException;
}
