package irext;

import okhttp3.MediaType;

/**
 * What the older code server's requests carry: the app's key and secret, and the login's id and token.
 */
public class RequestParams {
    public final MediaType mediaType = MediaType.get("application/json; charset=utf-8");
    public String appKey;
    public String appSecret;
    public int loginId;
    public String token;

    public RequestParams(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }
}
