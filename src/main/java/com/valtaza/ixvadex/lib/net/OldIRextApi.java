/*
 * Talks to a remote infrared code library server: it logs the app in, lists categories, brands,
 * provinces, cities, set-top-box operators and code indexes, and downloads index binaries to local
 * files. Each list call first checks a disk cache keyed by a hash of the method name and its
 * parameters, and returns the cached JSON on a hit. On a miss it posts a JSON body carrying the
 * current login id and token, drops invalid entries, caches the result and hands it to the
 * callback. appLogin updates those credentials in memory and in shared preferences, and the
 * constructor reloads them, so every request sends whatever the latest successful login produced.
 */
package com.valtaza.ixvadex.lib.net;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.base.Category;
import com.valtaza.ixvadex.lib.base.IrUtil;
import com.valtaza.ixvadex.lib.net.bean.IrBaseRet;
import com.valtaza.ixvadex.lib.net.bean.IrBaseStatus;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;
import com.valtaza.ixvadex.lib.net.bean.IrCategory;
import com.valtaza.ixvadex.lib.net.bean.IrCity;
import com.valtaza.ixvadex.lib.net.bean.IrLoginInfo;
import com.valtaza.ixvadex.lib.net.bean.IrProvince;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;
import com.valtaza.ixvadex.lib.net.bean.IrStatus;
import com.valtaza.ixvadex.lib.net.bean.IrStbOperator;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.FileIOUtils;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.reflect.TypeToken;

import pinyin.PinYinUtils;

import irext.DownloadResultTask;
import irext.IrextService;
import irext.RequestParams;

import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.BaseApiSub;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.basic.utils.MD5Utils;

/**
 * Extends BaseApiSub with IrextService as the service type; createApiService builds that service,
 * and every request here obtains it through getApiService.
 */
@Keep
public class OldIRextApi extends BaseApiSub<IrextService> {

    /**
     * Cache lifetimes are passed to CacheDiskStaticUtils in seconds, so 7 * ONE_DAY = 604800
     * seconds gives one week.
     */
    private static final int ONE_DAY = 86400;
    private static final int ONE_HOUR = 3600;
    private static final int ONE_MINUTE = 60;

    /**
     * Serves as the log tag, as the shared-preferences file name and as a prefix of every
     * disk-cache key, so changing it leaves stored credentials and cached lists unreachable.
     */
    private static final String TAG = "IRextApi";

    /**
     * Holds login_id and login_token across app restarts; appLogin writes them and the constructor
     * reads them.
     */
    private SPUtils mSpUtils = SPUtils.getInstance(TAG);

    /**
     * Carries appKey, appSecret, the media type and the current loginId and token; every request
     * body reads its credentials from here, so one login updates all later requests.
     */
    private RequestParams mReqParamsHelper;

    public OldIRextApi(String appKey, String appSecret) {
        mReqParamsHelper = new RequestParams(appKey, appSecret);
        // Restore the login credentials saved by a previous appLogin.
        int id = mSpUtils.getInt("login_id", -1);
        String token = mSpUtils.getString("login_token", "");
        // With nothing saved, loginId starts at -1 and the token is empty, and these are the
        // values requests send until appLogin succeeds.
        mReqParamsHelper.loginId = id;
        mReqParamsHelper.token = token;
    }

    /**
     * Sends the app key, secret, package name and signing signature; on a reply with an entity it
     * updates and persists the credentials before the callback runs, so code in the callback can
     * already issue requests with the new ones.
     */
    public void appLogin(LifecycleOwner owner, IReqRetCallback<IrLoginInfo> callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("appKey", mReqParamsHelper.appKey);
            object.put("appSecret", mReqParamsHelper.appSecret);
            object.put("appType", "0");
            object.put("androidPackageName", Utils.getApp().getPackageName());
            // Only the first SHA-1 signature is sent; an app with none omits the field rather than
            // failing.
            List<String> signatures = AppUtils.getAppSignaturesSHA1();
            if (signatures.size() > 0) {
                object.put("androidSignature", signatures.get(0));
            }
        } catch (JSONException e) {
            // A JSONException is only printed, and the request still goes out with whatever fields
            // were set before it.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(object.toString(), mReqParamsHelper.mediaType);
        // handleObservable receives the owner together with the call and delivers the reply as an
        // untyped Object, which is cast here to the login wrapper.
        BaseApi.handleObservable(owner, getApiService().login(body), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean success, String msg, Object obj) {
                IrBaseRet<IrLoginInfo> dataStatus = (IrBaseRet<IrLoginInfo>) obj;
                IrLoginInfo info = null;
                // A reply without an entity changes no credentials; the previous id and token stay
                // in use.
                if (dataStatus == null || dataStatus.entity == null) {
                    handleNoData(success, msg, dataStatus, callback);
                    return;
                } else {
                    info = dataStatus.entity;
                    // getId can be null; then the old loginId is kept while the token below is
                    // still replaced.
                    if (info.getId() != null) {
                        mReqParamsHelper.loginId = info.getId();
                        mSpUtils.put("login_id", info.getId());
                    }
                    mReqParamsHelper.token = info.getToken();
                    mSpUtils.put("login_token", info.getToken());
                }
                // The callback is optional; credentials are stored even when it is null.
                if (callback != null) {
                    callback.onResult(success, msg, info);
                }
            }
        });
    }

    /**
     * Yields a local file path for an index binary and downloads only when that file is missing;
     * the path is derived from the index's remoteMap and id, so a file already on disk skips the
     * network entirely.
     */
    public void downloadBin(IxvaDexIndex bean, IReqRetCallback<String> callback) {
        String path = IrUtil.generateRemoteIdxFilePath(bean.remoteMap, bean.id);
        // On a hit the callback runs synchronously on the caller's thread, while a download
        // reports later on the main thread, so callers must handle both timings.
        if (FileUtils.isFileExists(path)) {
            if (callback != null) {
                callback.onResult(true, "Have download file", path);
            }
            return;
        }

        JSONObject object = new JSONObject();
        try {
            // Numeric ids go into the body as strings, as in every request built here.
            object.put("id", "" + mReqParamsHelper.loginId);
            object.put("token", mReqParamsHelper.token);
            object.put("indexId", "" + bean.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(object.toString(), mReqParamsHelper.mediaType);
        getApiService().downloadIndex(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                int code = response.code();
                // Any status other than 200 counts as failure; the body is not read and no file is
                // written.
                if (code != 200) {
                    Log.e(TAG, "downloadBin: onResponse：code = " + code);
                    ThreadUtils.runOnUiThread(new DownloadResultTask(false, path, callback));
                    return;
                }
                // The body stream is written straight to path, and the boolean from
                // writeFileFromIS is the only success signal passed on.
                InputStream inputStream = response.body().byteStream();
                // Results are posted to the main thread rather than invoked on the network
                // callback thread.
                boolean success = FileIOUtils.writeFileFromIS(path, inputStream);
                ThreadUtils.runOnUiThread(new DownloadResultTask(success, path, callback));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network errors report failure with the same path, so callers must check the
                // success flag, not whether a path came back.
                ThreadUtils.runOnUiThread(new DownloadResultTask(false, path, callback));
            }
        });
    }

    /**
     * Returns the id from the latest successful login or the one restored from preferences, -1 if
     * none was ever saved.
     */
    public int getLoginId() {
        return mReqParamsHelper.loginId;
    }

    public String getLoginToken() {
        return mReqParamsHelper.token;
    }

    /**
     * Cached per categoryId; on a miss the reply is filtered, given pinyin from each brand name,
     * sorted with BrandPinYinComparator and cached in that order, so cache hits come back already
     * sorted.
     */
    public void listBrands(LifecycleOwner owner, int categoryId, IReqRetCallback<List<IrBrand>> cb) {
        String key = MD5Utils.strToMd5By16(TAG + "listBrands" + categoryId);
        String cache = CacheDiskStaticUtils.getString(key);
        // A missing or empty cache string counts as a miss; a hit returns at once with success
        // true and an empty message, the pattern every list method here follows.
        if (!TextUtils.isEmpty(cache)) {
            Log.i(TAG, "listBrands: from cache.");
            List<IrBrand> listRet = GsonUtils.fromJson(cache, new TypeToken<List<IrBrand>>() {
            }.getType());
            if (cb != null) {
                cb.onResult(true, "", listRet);
            }
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("id", "" + mReqParamsHelper.loginId);
            object.put("token", mReqParamsHelper.token);
            object.put("categoryId", "" + categoryId);
            // Asks for one page from offset 0 with up to 1000 brands; no further page is
            // requested, so brands beyond that count never appear.
            object.put("from", "0");
            object.put("count", "1000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(object.toString(), mReqParamsHelper.mediaType);
        BaseApi.handleObservable(owner, getApiService().listBrands(body), new BaseApi.IObserverCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResult(boolean success, String msg, Object obj) {
                IrBaseRet<List<IrBrand>> dataStatus = (IrBaseRet<List<IrBrand>>) obj;
                // All processing, caching included, runs only when a callback is given; with cb
                // null the reply is dropped and the next call goes to the network again.
                if (cb != null) {
                    if (dataStatus == null || dataStatus.entity == null) {
                        handleNoData(success, msg, dataStatus, cb);
                        return;
                    }
                    List<IrBrand> entityList = dataStatus.entity;
                    delInvalid(entityList);
                    for (IrBrand bean : entityList) {
                        // Pinyin is assigned before the sort and before caching, so the cached
                        // JSON includes it.
                        bean.pinYin = PinYinUtils.getPinYin(bean.name, "");
                    }
                    Collections.sort(dataStatus.entity, new BrandPinYinComparator());
                    // The entry expires after 604800 seconds, after which the next call fetches
                    // from the server again.
                    CacheDiskStaticUtils.put(key, GsonUtils.toJson(dataStatus.entity), 7 * ONE_DAY);
                    cb.onResult(success, msg, dataStatus.entity);
                }
            }
        });
    }

    /**
     * Keeps one cache entry for all categories; it requests the first 30, drops invalid ones and
     * removes the BSTB category before caching, so cached lists lack it too.
     */
    public void listCategories(LifecycleOwner owner, IReqRetCallback<List<IrCategory>> cb) {
        String key = MD5Utils.strToMd5By16(TAG + "listCategories");
        String cache = CacheDiskStaticUtils.getString(key);
        if (!TextUtils.isEmpty(cache)) {
            Log.i(TAG, "listCategories: from cache.");
            List<IrCategory> listRet = GsonUtils.fromJson(cache, new TypeToken<List<IrCategory>>() {
            }.getType());
            if (cb != null) {
                cb.onResult(true, "", listRet);
            }
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("id", "" + mReqParamsHelper.loginId);
            object.put("token", mReqParamsHelper.token);
            object.put("from", "0");
            object.put("count", "30");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(object.toString(), mReqParamsHelper.mediaType);
        BaseApi.handleObservable(owner, getApiService().listCategories(body), new BaseApi.IObserverCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResult(boolean success, String msg, Object obj) {
                IrBaseRet<List<IrCategory>> dataStatus = (IrBaseRet<List<IrCategory>>) obj;
                if (cb != null) {
                    if (dataStatus == null || dataStatus.entity == null) {
                        handleNoData(success, msg, dataStatus, cb);
                        return;
                    }
                    delInvalid(dataStatus.entity);
                    // 除去BS/TB.
                    for (int i = 0; i < dataStatus.entity.size(); i++) {
                        // The break ends the scan after the first match, so a second entry with
                        // the same id would stay in the list.
                        if (dataStatus.entity.get(i).id == Category.BSTB.getId()) {
                            dataStatus.entity.remove(i);
                            break;
                        }
                    }
                    CacheDiskStaticUtils.put(key, GsonUtils.toJson(dataStatus.entity), 7 * ONE_DAY);
                    cb.onResult(success, msg, dataStatus.entity);
                }
            }
        });
    }

    /**
     * The cache key uses the full provinceCode while the request sends only its first two
     * characters; for example "110000" is sent as "11", yet another code with the same prefix
     * still gets its own cache entry.
     */
    public void listCities(LifecycleOwner owner, String provinceCode, IReqRetCallback<List<IrCity>> cb) {
        String key = MD5Utils.strToMd5By16(TAG + "listCities" + provinceCode);
        String cache = CacheDiskStaticUtils.getString(key);
        if (!TextUtils.isEmpty(cache)) {
            Log.i(TAG, "listCities: from cache.");
            List<IrCity> listRet = GsonUtils.fromJson(cache, new TypeToken<List<IrCity>>() {
            }.getType());
            if (cb != null) {
                cb.onResult(true, "", listRet);
            }
            return;
        }

        // provinceCode must be non-null because it is dereferenced here; codes of two characters
        // or fewer are sent unchanged.
        if (provinceCode.length() > 2) {
            provinceCode = provinceCode.substring(0, 2);
        }
        JSONObject object = new JSONObject();
        try {
            object.put("id", "" + mReqParamsHelper.loginId);
            object.put("token", mReqParamsHelper.token);
            object.put("provincePrefix", provinceCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(object.toString(), mReqParamsHelper.mediaType);
        BaseApi.handleObservable(owner, getApiService().listCities(body), new BaseApi.IObserverCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResult(boolean success, String msg, Object obj) {
                IrBaseRet<List<IrCity>> dataStatus = (IrBaseRet<List<IrCity>>) obj;
                // Cities skip delInvalid, unlike the other lists, so every returned entry is kept.
                if (cb != null) {
                    if (dataStatus == null || dataStatus.entity == null) {
                        handleNoData(success, msg, dataStatus, cb);
                        return;
                    }
                    // Stored without a lifetime argument, unlike the seven-day brand, category and
                    // index entries.
                    CacheDiskStaticUtils.put(key, GsonUtils.toJson(dataStatus.entity));
                    cb.onResult(success, msg, dataStatus.entity);
                }
            }
        });
    }

    /**
     * The cache key joins categoryId and brandId with an underscore, so categoryId 1 with brandId
     * 23 gives listIndexes1_23, which stays distinct from 12 with 3.
     */
    public void listIndexes(LifecycleOwner owner, int categoryId, int brandId, IReqRetCallback<List<IxvaDexIndex>> cb) {
        String key = MD5Utils.strToMd5By16(TAG + "listIndexes" + categoryId + "_" + brandId);
        String cache = CacheDiskStaticUtils.getString(key);
        if (!TextUtils.isEmpty(cache)) {
            Log.i(TAG, "listIndexes: from cache.");
            List<IxvaDexIndex> listRet = GsonUtils.fromJson(cache, new TypeToken<List<IxvaDexIndex>>() {
            }.getType());
            if (cb != null) {
                cb.onResult(true, "", listRet);
            }
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("id", "" + mReqParamsHelper.loginId);
            object.put("token", mReqParamsHelper.token);
            object.put("categoryId", "" + categoryId);
            object.put("brandId", "" + brandId);
            object.put("from", "0");
            object.put("count", "1000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(object.toString(), mReqParamsHelper.mediaType);
        BaseApi.handleObservable(owner, getApiService().listIndexes(body), new BaseApi.IObserverCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResult(boolean success, String msg, Object obj) {
                IrBaseRet<List<IxvaDexIndex>> dataStatus = (IrBaseRet<List<IxvaDexIndex>>) obj;
                if (cb != null) {
                    if (dataStatus == null || dataStatus.entity == null) {
                        handleNoData(success, msg, dataStatus, cb);
                        return;
                    }
                    delInvalid(dataStatus.entity);
                    // Filtered indexes are cached for 604800 seconds, one week.
                    CacheDiskStaticUtils.put(key, GsonUtils.toJson(dataStatus.entity), 7 * ONE_DAY);
                    cb.onResult(success, msg, dataStatus.entity);
                }
            }
        });
    }

    /**
     * Lists the operators for a city, up to 100 from offset 0, cached per cityCode without a
     * lifetime argument.
     */
    public void listOperators(LifecycleOwner owner, String cityCode, IReqRetCallback<List<IrStbOperator>> cb) {
        String key = MD5Utils.strToMd5By16(TAG + "listOperators" + cityCode);
        String cache = CacheDiskStaticUtils.getString(key);
        if (!TextUtils.isEmpty(cache)) {
            Log.i(TAG, "listOperators: from cache.");
            List<IrStbOperator> listRet = GsonUtils.fromJson(cache, new TypeToken<List<IrStbOperator>>() {
            }.getType());
            if (cb != null) {
                cb.onResult(true, "", listRet);
            }
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("id", "" + mReqParamsHelper.loginId);
            object.put("token", mReqParamsHelper.token);
            object.put("cityCode", cityCode);
            object.put("from", "0");
            object.put("count", "100");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(object.toString(), mReqParamsHelper.mediaType);
        BaseApi.handleObservable(owner, getApiService().listOperators(body), new BaseApi.IObserverCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResult(boolean success, String msg, Object obj) {
                IrBaseRet<List<IrStbOperator>> dataStatus = (IrBaseRet<List<IrStbOperator>>) obj;
                if (cb != null) {
                    if (dataStatus == null || dataStatus.entity == null) {
                        handleNoData(success, msg, dataStatus, cb);
                        return;
                    }
                    delInvalid(dataStatus.entity);
                    CacheDiskStaticUtils.put(key, GsonUtils.toJson(dataStatus.entity));
                    cb.onResult(success, msg, dataStatus.entity);
                }
            }
        });
    }

    /**
     * Sends only the credentials with no paging fields; the valid provinces are cached under a
     * single key without a lifetime argument.
     */
    public void listProvinces(LifecycleOwner owner, IReqRetCallback<List<IrProvince>> cb) {
        String key = MD5Utils.strToMd5By16(TAG + "listProvinces");
        String cache = CacheDiskStaticUtils.getString(key);
        if (!TextUtils.isEmpty(cache)) {
            Log.i(TAG, "listProvinces: from cache.");
            List<IrProvince> listRet = GsonUtils.fromJson(cache, new TypeToken<List<IrProvince>>() {
            }.getType());
            if (cb != null) {
                cb.onResult(true, "", listRet);
            }
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("id", "" + mReqParamsHelper.loginId);
            object.put("token", mReqParamsHelper.token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(object.toString(), mReqParamsHelper.mediaType);
        BaseApi.handleObservable(owner, getApiService().listProvinces(body), new BaseApi.IObserverCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResult(boolean success, String msg, Object obj) {
                IrBaseRet<List<IrProvince>> dataStatus = (IrBaseRet<List<IrProvince>>) obj;
                if (cb != null) {
                    if (dataStatus == null || dataStatus.entity == null) {
                        handleNoData(success, msg, dataStatus, cb);
                        return;
                    }
                    delInvalid(dataStatus.entity);
                    CacheDiskStaticUtils.put(key, GsonUtils.toJson(dataStatus.entity));
                    cb.onResult(success, msg, dataStatus.entity);
                }
            }
        });
    }

    /**
     * Calls the same listIndexes endpoint as listIndexes but fixes categoryId to Category.STB and
     * selects by city and operator instead of brand; the result is cached under cityCode followed
     * by operatorId, without a lifetime argument.
     */
    public void listStbIndexes(LifecycleOwner owner, String cityCode, String operatorId, IReqRetCallback<List<IxvaDexIndex>> cb) {
        String key = MD5Utils.strToMd5By16(TAG + "listStbIndexes" + cityCode + operatorId);
        String cache = CacheDiskStaticUtils.getString(key);
        if (!TextUtils.isEmpty(cache)) {
            Log.i(TAG, "listStbIndexes: from cache.");
            List<IxvaDexIndex> listRet = GsonUtils.fromJson(cache, new TypeToken<List<IxvaDexIndex>>() {
            }.getType());
            if (cb != null) {
                cb.onResult(true, "", listRet);
            }
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("id", "" + mReqParamsHelper.loginId);
            object.put("token", mReqParamsHelper.token);
            object.put("categoryId", "" + Category.STB.getId());
            object.put("cityCode", cityCode);
            object.put("operatorId", operatorId);
            object.put("from", "0");
            object.put("count", "1000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(object.toString(), mReqParamsHelper.mediaType);
        BaseApi.handleObservable(owner, getApiService().listIndexes(body), new BaseApi.IObserverCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResult(boolean success, String msg, Object obj) {
                IrBaseRet<List<IxvaDexIndex>> dataStatus = (IrBaseRet<List<IxvaDexIndex>>) obj;
                if (cb != null) {
                    if (dataStatus == null || dataStatus.entity == null) {
                        handleNoData(success, msg, dataStatus, cb);
                        return;
                    }
                    delInvalid(dataStatus.entity);
                    CacheDiskStaticUtils.put(key, GsonUtils.toJson(dataStatus.entity));
                    cb.onResult(success, msg, dataStatus.entity);
                }
            }
        });
    }

    /**
     * Removes entries whose isValid is false in place, stepping i back after each removal so the
     * element shifted into slot i is checked too; for [valid, bad, bad], i=1 removes the first
     * bad, i drops to 0, then i=1 removes the second bad. The list must support remove.
     */
    private <T extends IrBaseStatus> void delInvalid(List<T> list) {
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isValid()) {
                list.remove(i);
                i--;
            }
        }
    }

    /**
     * Reports a reply with no entity: when both the reply and its status exist the message becomes
     * the server's cause, success is passed through unchanged, and the data handed to the callback
     * is null.
     */
    private <T> void handleNoData(boolean success, String msg, IrBaseRet<T> dataStatus, IReqRetCallback<T> cb) {
        if (dataStatus != null) {
            IrStatus status = dataStatus.status;
            if (status != null) {
                msg = status.cause;
            }
        }
        if (cb != null) {
            cb.onResult(success, msg, null);
        }
    }

    /**
     * Builds the service against the base URL held in the irext_server_url string resource.
     */
    @Override
    public IrextService createApiService() {
        return initRetrofit(Utils.getApp().getString(R.string.irext_server_url)).create(IrextService.class);
    }

    @Override
    public OkHttpClient setClient() {
        return null;
    }
}
