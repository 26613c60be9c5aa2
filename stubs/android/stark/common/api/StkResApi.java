package stark.common.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkResBean;

/**
 * Stand-in for the maker's resource-server client. getTagResourceList asks for one page of a tag's
 * resources with GET url?page=..&size=.., reads the answer {"code":0,"msg":..,"data":[items]} and
 * hands the outcome to the callback on the main thread (not at all once the owner is destroyed).
 */
public class StkResApi {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params,
                                          IReqRetCallback<List<StkResBean>> callback) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        String address = builder.build().toString();
        new Thread(() -> {
            Answer answer;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new Exception("HTTP " + connection.getResponseCode());
                }
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    answer = new Gson().fromJson(reader, Answer.class);
                }
            } catch (Exception e) {
                answer = new Answer();
                answer.code = -1;
                answer.msg = e.toString();
            }
            Answer result = answer;
            MAIN.post(() -> {
                if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    callback.onResult(result.code == 0, result.msg, result.data);
                }
            });
        }).start();
    }

    private static class Answer {
        int code;
        String msg;
        List<StkResBean> data;
    }
}
