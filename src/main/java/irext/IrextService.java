/*
 * Declares the older server's calls for Retrofit: each takes a request body the caller builds, the
 * lookups answer as Observables of IrBaseRet-wrapped lists, and the paths resolve against the base
 * URL of the Retrofit instance that creates it.
 */
package irext;

import com.valtaza.ixvadex.lib.net.bean.IrBaseRet;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;
import com.valtaza.ixvadex.lib.net.bean.IrCategory;
import com.valtaza.ixvadex.lib.net.bean.IrCity;
import com.valtaza.ixvadex.lib.net.bean.IrLoginInfo;
import com.valtaza.ixvadex.lib.net.bean.IrProvince;
import com.valtaza.ixvadex.lib.net.bean.IrStbOperator;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The older code server: JSON bodies, answers {status:{code, cause}, entity}; the binary of an
 * index comes as the raw body.
 */
public interface IrextService {

    /**
     * Its answer wraps an IrLoginInfo rather than a list.
     */
    @POST("app/app_login")
    Observable<IrBaseRet<IrLoginInfo>> login(@Body RequestBody body);

    @POST("indexing/list_categories")
    Observable<IrBaseRet<List<IrCategory>>> listCategories(@Body RequestBody body);

    @POST("indexing/list_brands")
    Observable<IrBaseRet<List<IrBrand>>> listBrands(@Body RequestBody body);

    @POST("indexing/list_provinces")
    Observable<IrBaseRet<List<IrProvince>>> listProvinces(@Body RequestBody body);

    @POST("indexing/list_cities")
    Observable<IrBaseRet<List<IrCity>>> listCities(@Body RequestBody body);

    @POST("indexing/list_operators")
    Observable<IrBaseRet<List<IrStbOperator>>> listOperators(@Body RequestBody body);

    @POST("indexing/list_indexes")
    Observable<IrBaseRet<List<IxvaDexIndex>>> listIndexes(@Body RequestBody body);

    /**
     * Returns a plain Call, so the caller runs it itself and gets the binary as the raw
     * ResponseBody, which must be closed after reading.
     */
    @POST("operation/download_bin")
    Call<ResponseBody> downloadIndex(@Body RequestBody body);
}
