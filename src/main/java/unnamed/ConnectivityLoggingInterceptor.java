/*
 * Checks for an active, connected network before each OkHttp call and fails with
 * NoNetworkException if there is none. Otherwise it passes the request down the chain. When a flag
 * read through CalldoradoApplication is set, it also logs the URL, the request body, the timing,
 * the headers, the response body and the status code, and it rebuilds the response body it had to
 * consume.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calldorado.CalldoradoApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class ConnectivityLoggingInterceptor implements Interceptor {

    public Context context;

    public ConnectivityLoggingInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A missing active network and a network that is not connected both count as offline, so
        // the call fails before it reaches the chain.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

    	if( !isConnected) {
            throw new NoNetworkException();
        }

        // Debug mode: log request and response bodies
        if( CalldoradoApplication.eGh(context).Hom().IoZ().pMK()) {
            Request request = chain.request();
            boolean proceeded = false;
            try {
                long t1 = System.nanoTime();
                AppLogger.d("BIU", String.format("--> Sending request %s", request.url()));
                Buffer buffer = new Buffer();
                // A request without a body makes this line throw, and the catch below then sends
                // the request without logging it.
                request.body().writeTo(buffer);
                AppLogger.d("BIU", "Req body " + buffer.readUtf8());
                // Set before proceed, so that a failure in the call itself, or in logging its
                // response, is rethrown instead of sending the request a second time from the
                // catch.
                proceeded = true;
                Response response = chain.proceed(request);
                long t2 = System.nanoTime();
                // Nanoseconds become milliseconds with one decimal: 12,345,678 ns prints as
                // 12.3ms.
                AppLogger.d("BIU", String.format("<-- Received response for %s in %.1fms%n%s", response.request().url(), (t2 - t1) / 1e6d, response.headers()));
                MediaType contentType = response.body().contentType();
                String content = response.body().string();
                AppLogger.d("BIU", "Res body: " + content + ", code: " + response.code());
                // string() reads and closes the original body, so a new body with the same content
                // type and text replaces it for the caller.
                ResponseBody wrappedBody = ResponseBody.create(contentType, content);
                return response.newBuilder().body(wrappedBody).build();
            } catch (Exception e) {
                e.printStackTrace();
                if (proceeded) {
                    throw e;
                }

                return chain.proceed(chain.request().newBuilder().build());
            }
        }else{
            Request request = chain.request().newBuilder().build();
            return chain.proceed(request);
        }
    }
}
