/*
 * Plugs into Retrofit as a call adapter factory so that asynchronous callbacks of Call-returning
 * service methods run on a chosen Executor. get wraps each Call in ExecutorCallbackCall, which
 * forwards every operation to the real call; only enqueue differs, wrapping the user's Callback in
 * ExecutorCallback. That callback posts a ResponseRunnable or FailureRunnable to the executor, and
 * the runnable then calls the user's Callback with the wrapper as the call.
 */
package defaultpackage;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {

    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the return type, so the other
        // registered factories are tried, for example for Observable return types.
        if (CallAdapter.Factory.getRawType(type) != Call.class) {
            return null;
        }
        // The element type, for example User for Call<User>, comes from Utils.getCallResponseType
        // and is the type the converter will parse the body into.
        final Type responseType = Utils.getCallResponseType(type);
        return new CallAdapter<Object, Call<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Call<Object> adapt(Call<Object> call) {
                return new ExecutorCallbackCall<>(callbackExecutor, call);
            }
        };
    }

    public static final class ExecutorCallbackCall<T> implements Call<T> {
        public final Executor callbackExecutor;
        public final Call<T> delegate;

        public ExecutorCallbackCall(Executor callbackExecutor, Call<T> delegate) {
            this.callbackExecutor = callbackExecutor;
            this.delegate = delegate;
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            // A null callback is rejected here, before anything is enqueued on the delegate.
            Utils.checkNotNull(callback, "callback == null");

            delegate.enqueue(new ExecutorCallback<T>(this, callback));
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public Response<T> execute() throws IOException {
            // Synchronous execution bypasses the executor, so the response is returned on the
            // caller's own thread.
            return delegate.execute();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }

        @Override
        public Call<T> clone() {
            // A Retrofit call can run only once, so a clone wraps a fresh clone of the delegate
            // while keeping the same callback executor.
            return new ExecutorCallbackCall<>(callbackExecutor, delegate.clone());
        }


        public static class ExecutorCallback<T> implements Callback<T> {
            public final ExecutorCallbackCall<T> executorCallbackCall;
            public final Callback<T> callback;

            public ExecutorCallback(ExecutorCallbackCall<T> executorCallbackCall, Callback<T> callback) {
                this.executorCallbackCall = executorCallbackCall;
                this.callback = callback;
            }

            @Override
            public void onResponse(final Call<T> call, final Response<T> response) {
                // The thread that delivers the response only hands it off; the user's callback
                // runs later on callbackExecutor.
                executorCallbackCall.callbackExecutor.execute(new ResponseRunnable<>(this, response));
            }

            @Override
            public void onFailure(final Call<T> call, final Throwable t) {
                executorCallbackCall.callbackExecutor.execute(new FailureRunnable<>(this, t));
            }

            public static class ResponseRunnable<T> implements Runnable {
                public final ExecutorCallback<T> executorCallback;
                public final Response<T> response;

                public ResponseRunnable(ExecutorCallback<T> executorCallback, Response<T> response) {
                    this.executorCallback = executorCallback;
                    this.response = response;
                }

                @Override
                public void run() {
                    // Cancellation is checked when the runnable runs, not when the response
                    // arrived, so a call canceled in between reports an IOException with message
                    // Canceled instead of the response.
                    if (executorCallback.executorCallbackCall.delegate.isCanceled()) {
                        executorCallback.callback.onFailure(executorCallback.executorCallbackCall, new IOException("Canceled"));
                    } else {
                        // The wrapper rather than the delegate is passed, so the callback can
                        // cancel or clone through the same executor-aware call.
                        executorCallback.callback.onResponse(executorCallback.executorCallbackCall, response);
                    }
                }
            }

            public static class FailureRunnable<T> implements Runnable {
                public final ExecutorCallback<T> executorCallback;
                public final Throwable throwable;

                public FailureRunnable(ExecutorCallback<T> executorCallback, Throwable throwable) {
                    this.executorCallback = executorCallback;
                    this.throwable = throwable;
                }

                @Override
                public void run() {
                    // Failures are passed through unchanged, with no cancellation check.
                    executorCallback.callback.onFailure(executorCallback.executorCallbackCall, throwable);
                }
            }
        }
    }
}
