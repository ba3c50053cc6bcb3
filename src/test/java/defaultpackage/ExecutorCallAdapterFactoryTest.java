package defaultpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** Retrofit's call adapter of defaultpackage: callbacks move to the given executor. */
public class ExecutorCallAdapterFactoryTest {

    @Test
    public void executorCallAdapterDeliversCallbacksOnTheExecutor() throws Exception {
        final List<Runnable> queued = new ArrayList<>();
        ExecutorCallAdapterFactory factory = new ExecutorCallAdapterFactory(queued::add);
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/").build();
        assertNull(factory.get(String.class, new Annotation[0], retrofit));
        @SuppressWarnings("unchecked")
        CallAdapter<Object, Call<Object>> adapter = (CallAdapter<Object, Call<Object>>)
                factory.get(new TypeToken<Call<String>>() { }.getType(), new Annotation[0], retrofit);
        assertEquals(String.class, adapter.responseType());

        FakeCall delegate = new FakeCall();
        Call<Object> call = adapter.adapt(delegate);
        final List<Object> seen = new ArrayList<>();
        Callback<Object> callback = new Callback<Object>() {
            @Override public void onResponse(Call<Object> c, Response<Object> r) { seen.add(c); seen.add(r.body()); }
            @Override public void onFailure(Call<Object> c, Throwable t) { seen.add(t.getMessage()); }
        };
        call.enqueue(callback);
        assertTrue(seen.isEmpty());
        queued.remove(0).run();
        assertSame(call, seen.get(0));
        assertEquals("body", seen.get(1));

        delegate.canceled = true;
        call.enqueue(callback);
        queued.remove(0).run();
        assertEquals("Canceled", seen.get(2));
    }

    static class FakeCall implements Call<Object> {
        boolean canceled;

        @Override public Response<Object> execute() { return Response.success((Object) "body"); }
        @Override public void enqueue(Callback<Object> callback) { callback.onResponse(this, execute()); }
        @Override public boolean isExecuted() { return false; }
        @Override public void cancel() { canceled = true; }
        @Override public boolean isCanceled() { return canceled; }
        @Override public Call<Object> clone() { return new FakeCall(); }
        @Override public okhttp3.Request request() { return null; }
        @Override public Timeout timeout() { return Timeout.NONE; }
    }
}
