package defaultpackage;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Downloads one file at a time with OkHttp on a worker thread, saving it at the request's save
 * path and reporting progress, completion and errors on the main thread. cancel() stops the
 * download in progress.
 */
public class DownloadManager {

    /**
     * The speed test's download. A setting: system property {@code go2.speedtest.url}, else the
     * local backend; runs and tests point it at a file served on 127.0.0.1.
     */
    public static String speedTestUrl = System.getProperty("go2.speedtest.url", "http://127.0.0.1:8320/speedtest.bin");

    private static volatile DownloadManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Call currentCall;

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    public static String getSpeedTestUrl() {
        return speedTestUrl;
    }

    public synchronized void download(final DownloadRequest request, final DownloadCallback<DownloadRequest> callback) {
        cancel();
        final Call call = client.newCall(new Request.Builder().url(request.getUrl()).build());
        currentCall = call;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    save(call, request, callback);
                    post(call, new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(request);
                        }
                    });
                } catch (final Exception e) {
                    post(call, new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        }, "download").start();
    }

    private void save(Call call, DownloadRequest request, final DownloadCallback<DownloadRequest> callback) throws IOException {
        okhttp3.Response response = call.execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            final long count = body.contentLength();
            File file = new File(request.getSavePath());
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long read = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    read += n;
                    final long readLength = read;
                    post(call, new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgress(readLength, count);
                        }
                    });
                }
            } finally {
                out.close();
            }
        } finally {
            response.close();
        }
    }

    /** Hands a callback to the main thread unless the call was cancelled meanwhile. */
    private void post(final Call call, final Runnable runnable) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!call.isCanceled()) {
                    runnable.run();
                }
            }
        });
    }

    public synchronized void cancel() {
        if (currentCall != null) {
            currentCall.cancel();
            currentCall = null;
        }
    }
}
