/*
 * Wraps a Retrofit IrService to fetch remote-control lookup lists (categories, brands, provinces,
 * cities, operators and code indexes) and to place a code binary on disk. Each list method first
 * looks for a JSON copy in the disk cache under a hashed key built from the tag, the method name
 * and the arguments, and on a hit it answers synchronously without any request. On a miss it posts
 * a form through the service. handleObservable then hands the wrapped reply to an anonymous
 * observer that filters entries, writes the list back to the cache and forwards it, and replies
 * without data go through handleNoData. downloadBin follows the same check-then-produce pattern,
 * using a file path instead of the cache.
 */
package com.valtaza.ixvadex.lib.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.valtaza.ixvadex.lib.base.Category;
import com.valtaza.ixvadex.lib.base.IrUtil;
import com.valtaza.ixvadex.lib.net.bean.IrBaseStatus;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;
import com.valtaza.ixvadex.lib.net.bean.IrCategory;
import com.valtaza.ixvadex.lib.net.bean.IrCity;
import com.valtaza.ixvadex.lib.net.bean.IrLoginInfo;
import com.valtaza.ixvadex.lib.net.bean.IrProvince;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;
import com.valtaza.ixvadex.lib.net.bean.IrStbOperator;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.FileIOUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import com.google.gson.reflect.TypeToken;

import pinyin.PinYinUtils;

import s8.FormUtils;
import s8.IrService;

import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.BaseApiSub;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.basic.utils.MD5Utils;
import stark.common.basic.utils.RxUtil;

/**
 * 请求接口
 * <p>
 */
@Keep
public class IRextApi extends BaseApiSub<IrService> {
    private static final int ONE_MINUTE = 60;
    private static final int ONE_HOUR = 60 * 60;
    /**
     * Durations are in seconds, the unit the cache lifetime argument takes.
     */
    private static final int ONE_DAY = 60 * 60 * 24;
    private static final String TAG = IRextApi.class.getSimpleName();

    /**
     * Root address passed to initRetrofit when the service is created; only the constructor sets
     * it.
     */
    private String baseUrl;

    public IRextApi(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Supplies the base class's app-server client for the Retrofit instance built in
     * createApiService.
     */
    @Override
    public OkHttpClient setClient() {
        return createClientForStkAppServer();
    }

    /**
     * Builds the service against the address given to the constructor.
     */
    @Override
    public IrService createApiService() {
        return initRetrofit(baseUrl).create(IrService.class);
    }

    /**
     * Removes in place every element whose isValid() is false, so the caller's own list shrinks
     * and nothing is returned. For validity [true, false, false, true], the entry at i=1 is
     * removed and i drops back to 0, so after i++ the second invalid entry, now at index 1, is
     * checked too. Stepping back is what keeps adjacent invalid entries from being skipped. The
     * list must support remove(int).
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
     * Reports a reply that carried no list. The callback gets null data and the isSuccess flag
     * unchanged, so a successful call with empty data still reports success. When a reply object
     * exists, its message replaces the transport message even if that message is null.
     */
    private void handleNoData(boolean isSuccess, String retMsg, BaseApiRet apiRet, IReqRetCallback callback) {
        if (apiRet != null) {
            retMsg = apiRet.message;
        }
        if (callback != null) {
            callback.onResult(isSuccess, retMsg, null);
        }
    }

    /**
     * Makes no request and at once reports success with an empty message and a fresh IrLoginInfo.
     */
    @Deprecated
    public void appLogin(LifecycleOwner owner, IReqRetCallback<IrLoginInfo> callback) {
        if (callback != null) {
            callback.onResult(true, "", new IrLoginInfo());
        }
    }

    /**
     * 获取所有分类下的所有品牌列表
     *
     * @param categoryId 分类id
     * @param callback   响应回调
     */
    public void listBrands(LifecycleOwner owner, int categoryId, final IReqRetCallback<List<IrBrand>> callback) {
        // The key combines tag, method name and category, so each category has its own cached
        // brand list; for example, category 3 hashes "IRextApilistBrands3".
        String key = MD5Utils.strToMd5By16(TAG + "listBrands" + categoryId);
        String cache = CacheDiskStaticUtils.getString(key);
        // An empty or absent cache string counts as a miss. On a hit the stored JSON is parsed
        // back and returned with success and an empty message, and the lifecycle owner is not
        // used.
        if (!TextUtils.isEmpty(cache)) {
            Log.i(TAG, "listBrands: from cache.");
            List<IrBrand> data = GsonUtils.fromJson(cache, new TypeToken<List<IrBrand>>() {}.getType());
            if (callback != null) {
                callback.onResult(true, "", data);
            }
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("categoryId", String.valueOf(categoryId));
        // Only page 1 with up to 1000 entries is requested, so brands beyond that count are not
        // fetched.
        builder.add("page", String.valueOf(1));
        builder.add("pageSize", String.valueOf(1000));
        Observable<BaseApiRet<List<IrBrand>>> observable = getApiService().listBrands(builder.build());
        BaseApi.handleObservable(owner, observable, new BaseApi.IObserverCallback<BaseApiRet<List<IrBrand>>>() {
            @Override
            public void onResult(boolean isSuccess, String retMsg, BaseApiRet<List<IrBrand>> retRet) {
                // The whole body sits inside this check, so with no callback nothing is filtered,
                // cached or forwarded.
                if (callback != null) {
                    if (retRet != null && retRet.data != null) {
                        delInvalid(retRet.data);
                        // Each brand gets a pinyin form of its name, joined with an empty
                        // separator, before sorting; the cached JSON keeps both the field and the
                        // sorted order, so cache hits return them without recomputing.
                        for (IrBrand brand : retRet.data) {
                            brand.pinYin = PinYinUtils.getPinYin(brand.name, "");
                        }
                        Collections.sort(retRet.data, new BrandPinYinComparator());
                        // Seven days in seconds (7 × 86,400 = 604,800) is the cache lifetime, so
                        // brand lists are refetched a week after being stored.
                        CacheDiskStaticUtils.put(key, GsonUtils.toJson(retRet.data), ONE_DAY * 7);
                        callback.onResult(isSuccess, retMsg, retRet.data);
                    } else {
                        handleNoData(isSuccess, retMsg, retRet, callback);
                    }
                }
            }
        });
    }

    /**
     * 查询所有设备分类
     */
    public void listCategories(LifecycleOwner owner, final IReqRetCallback<List<IrCategory>> callback) {
        // The key takes no arguments, so one cached category list serves every caller.
        String key = MD5Utils.strToMd5By16(TAG + "listCategories");
        String cache = CacheDiskStaticUtils.getString(key);
        if (!TextUtils.isEmpty(cache)) {
            Log.i(TAG, "listCategories: from cache.");
            List<IrCategory> data = GsonUtils.fromJson(cache, new TypeToken<List<IrCategory>>() {}.getType());
            if (callback != null) {
                callback.onResult(true, "", data);
            }
            return;
        }
        // The form is sent with no fields.
        FormBody.Builder builder = new FormBody.Builder();
        Observable<BaseApiRet<List<IrCategory>>> observable = getApiService().listCategories(builder.build());
        BaseApi.handleObservable(owner, observable, new BaseApi.IObserverCallback<BaseApiRet<List<IrCategory>>>() {
            @Override
            public void onResult(boolean isSuccess, String retMsg, BaseApiRet<List<IrCategory>> retRet) {
                if (callback != null) {
                    if (retRet != null && retRet.data != null) {
                        delInvalid(retRet.data);
                        // remove the BSTB category
                        for (int i = 0; i < retRet.data.size(); i++) {
                            if (retRet.data.get(i).id == Category.BSTB.getId()) {
                                retRet.data.remove(i);
                                // The loop breaks after the first match, so only one entry with
                                // that id is removed; it runs after delInvalid, so the cached list
                                // excludes both invalid entries and that category.
                                break;
                            }
                        }
                        // Categories use the same seven-day lifetime as brands.
                        CacheDiskStaticUtils.put(key, GsonUtils.toJson(retRet.data), ONE_DAY * 7);
                        callback.onResult(isSuccess, retMsg, retRet.data);
                    } else {
                        handleNoData(isSuccess, retMsg, retRet, callback);
                    }
                }
            }
        });
    }

    /**
     * 通过省级行政区划代码查询所有市
     *
     * @param provinceCode 省级行政区划代码
     */
    public void listCities(LifecycleOwner owner, String provinceCode, final IReqRetCallback<List<IrCity>> callback) {
        // The key is built from provinceCode before it is shortened below, so "110000" and "11"
        // use separate cache entries while sending the same code.
        String key = MD5Utils.strToMd5By16(TAG + "listCities" + provinceCode);
        String cache = CacheDiskStaticUtils.getString(key);
        if (!TextUtils.isEmpty(cache)) {
            Log.i(TAG, "listCities: from cache.");
            List<IrCity> data = GsonUtils.fromJson(cache, new TypeToken<List<IrCity>>() {}.getType());
            if (callback != null) {
                callback.onResult(true, "", data);
            }
            return;
        }
        // Only the first two characters are kept, so "110000" is sent as "11"; a null provinceCode
        // passes the cache lookup and throws here.
        if (provinceCode.length() > 2) {
            provinceCode = provinceCode.substring(0, 2);
        }
        FormBody.Builder builder = FormUtils.create("code", provinceCode);
        Observable<BaseApiRet<List<IrCity>>> observable = getApiService().listCities(builder.build());
        BaseApi.handleObservable(owner, observable, new BaseApi.IObserverCallback<BaseApiRet<List<IrCity>>>() {
            @Override
            public void onResult(boolean isSuccess, String retMsg, BaseApiRet<List<IrCity>> retRet) {
                if (callback != null) {
                    // City lists skip the validity filter and are stored without a save time
                    // argument.
                    if (retRet != null && retRet.data != null) {
                        CacheDiskStaticUtils.put(key, GsonUtils.toJson(retRet.data));
                        callback.onResult(isSuccess, retMsg, retRet.data);
                    } else {
                        handleNoData(isSuccess, retMsg, retRet, callback);
                    }
                }
            }
        });
    }

    /**
     * 获取所有分类下的指定品牌的遥控器索引列表
     *
     * @param categoryId 分类id
     * @param brandId    品牌id
     * @param callback   响应回调
     */
    public void listIndexes(LifecycleOwner owner, int categoryId, int brandId, final IReqRetCallback<List<IxvaDexIndex>> callback) {
        // Category and brand are joined with "_" so the pair stays unambiguous: 1 and 23 give
        // "1_23", while 12 and 3 give "12_3".
        String key = MD5Utils.strToMd5By16(TAG + "listIndexes" + categoryId + "_" + brandId);
        String cache = CacheDiskStaticUtils.getString(key);
        if (!TextUtils.isEmpty(cache)) {
            Log.i(TAG, "listIndexes: from cache.");
            List<IxvaDexIndex> data = GsonUtils.fromJson(cache, new TypeToken<List<IxvaDexIndex>>() {}.getType());
            if (callback != null) {
                callback.onResult(true, "", data);
            }
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("categoryId", String.valueOf(categoryId));
        builder.add("brandId", String.valueOf(brandId));
        Observable<BaseApiRet<List<IxvaDexIndex>>> observable = getApiService().listIndexes(builder.build());
        BaseApi.handleObservable(owner, observable, new BaseApi.IObserverCallback<BaseApiRet<List<IxvaDexIndex>>>() {
            @Override
            public void onResult(boolean isSuccess, String retMsg, BaseApiRet<List<IxvaDexIndex>> retRet) {
                if (callback != null) {
                    // Filtered indexes are cached without a save time argument, unlike brands and
                    // categories.
                    if (retRet != null && retRet.data != null) {
                        delInvalid(retRet.data);
                        CacheDiskStaticUtils.put(key, GsonUtils.toJson(retRet.data));
                        callback.onResult(isSuccess, retMsg, retRet.data);
                    } else {
                        handleNoData(isSuccess, retMsg, retRet, callback);
                    }
                }
            }
        });
    }

    /**
     * 通过市级行政区划代码查询所有运营商
     *
     * @param cityCode 市级行政区划ID
     */
    public void listOperators(LifecycleOwner owner, String cityCode, final IReqRetCallback<List<IrStbOperator>> callback) {
        // There is one cache entry per city code.
        String key = MD5Utils.strToMd5By16(TAG + "listOperators" + cityCode);
        String cache = CacheDiskStaticUtils.getString(key);
        if (!TextUtils.isEmpty(cache)) {
            Log.i(TAG, "listOperators: from cache.");
            List<IrStbOperator> data = GsonUtils.fromJson(cache, new TypeToken<List<IrStbOperator>>() {}.getType());
            if (callback != null) {
                callback.onResult(true, "", data);
            }
            return;
        }
        FormBody.Builder builder = FormUtils.create("code", cityCode);
        Observable<BaseApiRet<List<IrStbOperator>>> observable = getApiService().listOperators(builder.build());
        BaseApi.handleObservable(owner, observable, new BaseApi.IObserverCallback<BaseApiRet<List<IrStbOperator>>>() {
            @Override
            public void onResult(boolean isSuccess, String retMsg, BaseApiRet<List<IrStbOperator>> retRet) {
                if (callback != null) {
                    if (retRet != null && retRet.data != null) {
                        delInvalid(retRet.data);
                        CacheDiskStaticUtils.put(key, GsonUtils.toJson(retRet.data));
                        callback.onResult(isSuccess, retMsg, retRet.data);
                    } else {
                        handleNoData(isSuccess, retMsg, retRet, callback);
                    }
                }
            }
        });
    }

    /**
     * 获取所有省级行政区划
     *
     * @param callback 响应回调
     */
    public void listProvinces(LifecycleOwner owner, final IReqRetCallback<List<IrProvince>> callback) {
        // A single key means the province list is shared by all callers.
        String key = MD5Utils.strToMd5By16(TAG + "listProvinces");
        String cache = CacheDiskStaticUtils.getString(key);
        if (!TextUtils.isEmpty(cache)) {
            Log.i(TAG, "listProvinces: from cache.");
            List<IrProvince> data = GsonUtils.fromJson(cache, new TypeToken<List<IrProvince>>() {}.getType());
            if (callback != null) {
                callback.onResult(true, "", data);
            }
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        Observable<BaseApiRet<List<IrProvince>>> observable = getApiService().listProvinces(builder.build());
        BaseApi.handleObservable(owner, observable, new BaseApi.IObserverCallback<BaseApiRet<List<IrProvince>>>() {
            @Override
            public void onResult(boolean isSuccess, String retMsg, BaseApiRet<List<IrProvince>> retRet) {
                if (callback != null) {
                    if (retRet != null && retRet.data != null) {
                        delInvalid(retRet.data);
                        CacheDiskStaticUtils.put(key, GsonUtils.toJson(retRet.data));
                        callback.onResult(isSuccess, retMsg, retRet.data);
                    } else {
                        handleNoData(isSuccess, retMsg, retRet, callback);
                    }
                }
            }
        });
    }

    /**
     * 获取指定城市指定运营商下的机顶盒索引列表
     *
     * @param cityCode   市级行政区划ID
     * @param operatorId 运营商id
     * @param callback   响应回调
     */
    public void listStbIndexes(LifecycleOwner owner, String cityCode, String operatorId, final IReqRetCallback<List<IxvaDexIndex>> callback) {
        // The key concatenates city code and operator id directly.
        String key = MD5Utils.strToMd5By16(TAG + "listStbIndexes" + cityCode + operatorId);
        String cache = CacheDiskStaticUtils.getString(key);
        if (!TextUtils.isEmpty(cache)) {
            Log.i(TAG, "listStbIndexes: from cache.");
            List<IxvaDexIndex> data = GsonUtils.fromJson(cache, new TypeToken<List<IxvaDexIndex>>() {}.getType());
            if (callback != null) {
                callback.onResult(true, "", data);
            }
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("cityCode", String.valueOf(cityCode));
        builder.add("operatorId", String.valueOf(operatorId));
        Observable<BaseApiRet<List<IxvaDexIndex>>> observable = getApiService().listStbIndexes(builder.build());
        BaseApi.handleObservable(owner, observable, new BaseApi.IObserverCallback<BaseApiRet<List<IxvaDexIndex>>>() {
            @Override
            public void onResult(boolean isSuccess, String retMsg, BaseApiRet<List<IxvaDexIndex>> retRet) {
                if (callback != null) {
                    if (retRet != null && retRet.data != null) {
                        delInvalid(retRet.data);
                        CacheDiskStaticUtils.put(key, GsonUtils.toJson(retRet.data));
                        callback.onResult(isSuccess, retMsg, retRet.data);
                    } else {
                        handleNoData(isSuccess, retMsg, retRet, callback);
                    }
                }
            }
        });
    }

    /**
     * The target path is derived from the index's remoteMap and id. If a file already exists
     * there, it is reported at once as success with that path and nothing is copied.
     */
    public void downloadBin(final IxvaDexIndex index, final IReqRetCallback<String> callback) {
        final String path = IrUtil.generateRemoteIdxFilePath(index.remoteMap, index.id);
        if (FileUtils.isFileExists(path)) {
            if (callback != null) {
                callback.onResult(true, "Have download file", path);
            }
            return;
        }
        // Otherwise RxUtil runs the copy in doBackground, which produces a success flag, and
        // accept receives that flag and reports to the callback.
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                boolean isSuc = false;
                Context context = Utils.getApp();
                try {
                    // The binary is looked up among the app's bundled assets by its binary_md5 and
                    // copied to the target path. A missing asset throws, the exception is printed,
                    // and isSuc stays false.
                    String assetPath = "irbin/" + index.binary_md5 + ".bin";
                    InputStream is = context.getAssets().open(assetPath);
                    isSuc = FileIOUtils.writeFileFromIS(path, is);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Exactly one value is emitted whether or not the copy worked, so the result
                // reaches accept in both cases.
                emitter.onNext(isSuc);
            }

            @Override
            public void accept(Boolean isSuc) {
                String retMsg;
                String filePath = null;
                // On failure any partly written file is deleted, so the existence check at the
                // start cannot later report it as done; the callback then gets null for the path.
                if (!isSuc) {
                    retMsg = "Download bin file failed";
                    FileUtils.delete(path);
                } else {
                    retMsg = "Download bin file success";
                    filePath = path;
                }
                if (callback != null) {
                    callback.onResult(isSuc, retMsg, filePath);
                }
            }
        });
    }
}
