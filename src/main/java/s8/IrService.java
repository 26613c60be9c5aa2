/*
 * Declares the code server's list calls for Retrofit; each takes a request body, such as a
 * FormBody that FormUtils.create starts, and answers as an Observable of a BaseApiRet-wrapped
 * list.
 */
package s8;

import com.valtaza.ixvadex.lib.net.BaseApiRet;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;
import com.valtaza.ixvadex.lib.net.bean.IrCategory;
import com.valtaza.ixvadex.lib.net.bean.IrCity;
import com.valtaza.ixvadex.lib.net.bean.IrProvince;
import com.valtaza.ixvadex.lib.net.bean.IrStbOperator;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The code server's list calls: each posts a form and answers {code, message, data}.
 */
public interface IrService {

    @POST("listCategories")
    Observable<BaseApiRet<List<IrCategory>>> listCategories(@Body RequestBody body);

    @POST("listBrands")
    Observable<BaseApiRet<List<IrBrand>>> listBrands(@Body RequestBody body);

    @POST("listProvinces")
    Observable<BaseApiRet<List<IrProvince>>> listProvinces(@Body RequestBody body);

    @POST("listCities")
    Observable<BaseApiRet<List<IrCity>>> listCities(@Body RequestBody body);

    @POST("listOperators")
    Observable<BaseApiRet<List<IrStbOperator>>> listOperators(@Body RequestBody body);

    /**
     * listIndexes and listStbIndexes return the same IxvaDexIndex list type from different paths,
     * so the element type alone does not tell which call a list came from.
     */
    @POST("listIndexes")
    Observable<BaseApiRet<List<IxvaDexIndex>>> listIndexes(@Body RequestBody body);

    @POST("listStbIndexes")
    Observable<BaseApiRet<List<IxvaDexIndex>>> listStbIndexes(@Body RequestBody body);
}
