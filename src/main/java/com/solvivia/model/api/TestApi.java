/*
 * Retrofit GET for keyword suggestions; keyword, region and key go out as URL query parameters
 * against its instance's base URL.
 */
package com.solvivia.model.api;

import com.solvivia.model.bean.SearchAddressBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TestApi {
    @GET("suggestion")//关键词地址提示
    Flowable<SearchAddressBean> SearchAddressData(@Query("keyword") String keyword,@Query("region")String region, @Query("key") String key);

}
