/*
 * Creates Retrofit service proxies for the endpoint at MyConstant.COIN_BASE_URL, decoding replies
 * with a lenient Gson converter. Every overload ends in the token overload, which can add an
 * AuthenticationInterceptor to the shared OkHttp builder and rebuild the shared Retrofit instance.
 * All of this state is static, so a client built once with a token is also returned to later calls
 * that pass no credentials.
 */
package background.eraser.remove.image.constant;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {
    /**
     * Lenient mode lets Gson accept slightly malformed JSON, such as unquoted names, instead of
     * throwing.
     */
    static Gson gson = new GsonBuilder()
            .setLenient()
            .create();
    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    private static Retrofit.Builder builder = new Retrofit.Builder().baseUrl(MyConstant.COIN_BASE_URL).addConverterFactory(GsonConverterFactory.create(gson));

    private static Retrofit retrofit = builder.build();

    public static <S> S createService(Class<S> serviceClass) {
        return createService(serviceClass, null, null);
    }

    public static <S> S createService(Class<S> serviceClass, String username, String password) {
        // Both values must be non-empty. If either is null or "", the call falls through with no
        // token and gets the current shared client.
        if (!TextUtils.isEmpty(username)
                && !TextUtils.isEmpty(password)) {
            String authToken = Credentials.basic(username, password);
            return createService(serviceClass, authToken);
        }
        return createService(serviceClass, (String) null);
    }

    public static <S> S createService(Class<S> serviceClass, final String authToken) {
        if (!TextUtils.isEmpty(authToken)) {
            AuthenticationInterceptor interceptor =
                    new AuthenticationInterceptor(authToken);

            // The client and Retrofit are rebuilt only when the interceptor is added. Otherwise
            // the instance already built is reused.
            if (!httpClient.interceptors().contains(interceptor)) {
                httpClient.addInterceptor(interceptor);

                builder.client(httpClient.build());
                retrofit = builder.build();
            }
        }

        return retrofit.create(serviceClass);
    }
}
