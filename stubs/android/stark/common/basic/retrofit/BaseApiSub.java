package stark.common.basic.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for the maker's base of a server API: builds the Retrofit service S (Gson bodies,
 * RxJava3 calls) once, on first use, with the client that setClient() gives (null: Retrofit's own).
 */
public abstract class BaseApiSub<S> {
    private S apiService;

    public abstract S createApiService();

    public OkHttpClient setClient() {
        return createClientForStkAppServer();
    }

    public S getApiService() {
        if (apiService == null) {
            apiService = createApiService();
        }
        return apiService;
    }

    public Retrofit initRetrofit(String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        OkHttpClient client = setClient();
        if (client != null) {
            builder.client(client);
        }
        return builder.build();
    }

    public OkHttpClient createClientForStkAppServer() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }
}
