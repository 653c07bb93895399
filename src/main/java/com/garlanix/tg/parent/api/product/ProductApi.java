/*
 * Declares one Retrofit GET that loads the product template for a catalog code given as a path
 * segment, returned inside Result through an rx Observable.
 */
package com.garlanix.tg.parent.api.product;

import com.garlanix.tg.parent.ui.course.model.product.ProductTemplate;
import com.pelratro.soft.httplibrary.bean.Result;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface ProductApi {

    /**
     *
     * @param catalogCode 当前目录的值
     * @return
     */
    @GET("/product/load-product-template/{catalogCode}")
    Observable<Result< ProductTemplate>> loadProductTemplate(@Path("catalogCode") String catalogCode);

}
