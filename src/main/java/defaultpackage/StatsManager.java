package defaultpackage;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend client: one Retrofit (OkHttp, Gson, RxJava 2) proxy of ApiService.
 * The base URL is a setting: {@link #setBaseUrl(String)}, else the system property
 * {@value #BASE_URL_PROPERTY}, else {@value #DEFAULT_BASE_URL}.
 */
public final class StatsManager {

    public static final String BASE_URL_PROPERTY = "go2.api.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8320/";

    private static String baseUrl;
    private static Retrofit retrofit;
    private static ApiService service;

    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        retrofit = null;
        service = null;
    }

    public static synchronized String getBaseUrl() {
        String url = baseUrl != null ? baseUrl : System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public static synchronized ApiService getService() {
        if (service == null) {
            service = retrofit().create(ApiService.class);
        }
        return service;
    }

    public static ApiService getInstance() {
        return getService();
    }

    public static synchronized <T> T getService(Class<T> api) {
        return retrofit().create(api);
    }

    private static Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(ApiCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
