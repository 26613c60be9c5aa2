package stark.common.api;

import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkResBean;

/**
 * Stand-in for the maker's resource-server client. getTagResourceList asks for one page of a tag's
 * resources with GET url?page=..&size=.., reads the answer {"code":0,"msg":..,"data":[items]} and
 * hands the outcome to the callback through the request runner {@link BaseApi} (main thread; not at
 * all once the owner is destroyed).
 */
public class StkResApi {

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params,
                                          IReqRetCallback<List<StkResBean>> callback) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        String address = builder.build().toString();
        BaseApi.handleObservable(owner, Observable.fromCallable(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, Answer.class);
            }
        }), (success, msg, answer) -> {
            if (success) {
                callback.onResult(answer.code == 0, answer.msg, answer.data);
            } else {
                callback.onResult(false, msg, null);
            }
        });
    }

    private static class Answer {
        int code;
        String msg;
        List<StkResBean> data;
    }
}
