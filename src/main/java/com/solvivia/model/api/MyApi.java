/*
 * Retrofit service interface for the app's backend: each method describes one HTTP call and
 * returns a Flowable that emits the response body parsed into a bean. Most calls are form-encoded
 * POSTs to paths resolved against the Retrofit instance's base URL, and they carry the session
 * token as an ordinary form field rather than a header. Two GET calls instead name absolute URLs
 * of the Tencent map web service, which override the base URL. Nothing is sent until a Flowable is
 * subscribed, each subscription issues a fresh request, and returning Flowable needs an RxJava 2
 * call adapter on the Retrofit builder.
 */
package com.solvivia.model.api;

import com.solvivia.model.bean.AddAddressBean;
import com.solvivia.model.bean.AddressBean;
import com.solvivia.model.bean.AllCarCateBean;
import com.solvivia.model.bean.BankCardBean;
import com.solvivia.model.bean.BillListBean;
import com.solvivia.model.bean.CancelOrderBean;
import com.solvivia.model.bean.DriverAddressBean;
import com.solvivia.model.bean.DriverInfoBean;
import com.solvivia.model.bean.DurationBean;
import com.solvivia.model.bean.GetCodeBean;
import com.solvivia.model.bean.GoodsInfoBean;
import com.solvivia.model.bean.ImageBean;
import com.solvivia.model.bean.InviteBean;
import com.solvivia.model.bean.IsDriverBean;
import com.solvivia.model.bean.JoinInfoBean;
import com.solvivia.model.bean.LoginBean;
import com.solvivia.model.bean.MessaBean;
import com.solvivia.model.bean.MineBean;
import com.solvivia.model.bean.MyDriverBean;
import com.solvivia.model.bean.MyDriverInfoBean;
import com.solvivia.model.bean.NiJIeXiLocationBean;
import com.solvivia.model.bean.NotificationBean;
import com.solvivia.model.bean.OrderConfirmBean;
import com.solvivia.model.bean.OrderDetailsBean;
import com.solvivia.model.bean.OrderListBean;
import com.solvivia.model.bean.OrderStatusBean;
import com.solvivia.model.bean.PingJiaListBean;
import com.solvivia.model.bean.PriceBean;
import com.solvivia.model.bean.RegisterBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.model.bean.SZMXBean;
import com.solvivia.model.bean.SumDistanceBean;
import com.solvivia.model.bean.TeamOrderBean;
import com.solvivia.model.bean.UpdateVersionBean;
import com.solvivia.model.bean.WXBean;
import com.solvivia.model.bean.WaitOrderListBean;
import com.solvivia.model.bean.WallteInfosBean;
import com.solvivia.model.bean.YeJIBean;
import com.solvivia.model.bean.ZfbBean;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MyApi {


    //登录相关
    @FormUrlEncoded
    @POST("Sms/send")//获取验证码
    Flowable<GetCodeBean> getCode(@Field("mobile") String phone, @Field("event") String event);


    @FormUrlEncoded
    @POST("User/register")//注册（密码登录）
    Flowable<RegisterBean> getRegister(@Field("mobile") String mobile, @Field("password") String password, @Field("repassword") String repassword, @Field("code") String code, @Field("tjcode") String tjcode);

    /**
     * Shares the LoginBean response type with getcodeLogin, so both login paths can feed the same
     * handling; the two requests differ only in sending password here and code there.
     */
    @FormUrlEncoded
    @POST("User/userLogin")//手机号密码登录
    Flowable<LoginBean> getpassWordLogin(@Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST("User/mobilelogin")//手机验证码登录
    Flowable<LoginBean> getcodeLogin(@Field("mobile") String mobile, @Field("code") String code);

    @POST("Index/allCarCate")//获取全部的皮卡车类型
    Flowable<AllCarCateBean> getallCarCate();

    // 首页相关
    @FormUrlEncoded
    @POST("Specar/sumPrice")//计算金额
    Flowable<PriceBean> getSumPrice(@Field("token") String token, @Field("car_typeid") String car_typeid, @Field("mileage") String mileage);


    /**
     * All fifteen fields are Strings, so numeric values such as money and mileage reach the server
     * formatted exactly as the caller wrote them; a null value, for example push_driver_id, is
     * dropped from the body instead of being sent.
     */
    @FormUrlEncoded
    @POST("Specar/speOrderSure")//提交订单
    Flowable<OrderConfirmBean> getSubmit(@Field("token") String token, @Field("car_typeid") String car_typeid, @Field("is_atonce") String is_atonce,
                                         @Field("off_time") String off_time, @Field("phone") String phone, @Field("start_addressid") String start_addressid,
                                         @Field("end_addressid") String end_addressid, @Field("mileage") String mileage, @Field("remarks") String remarks,
                                         @Field("push_driver_id") String push_driver_id, @Field("images") String images, @Field("produt_remarks") String produt_remarks,
                                         @Field("source") String source, @Field("money") String money, @Field("goods_typeid") String goods_typeid);

    // 地址相关
    @FormUrlEncoded
    @POST("Specar/addAddress")//添加地址
    Flowable<AddAddressBean> getAddAddress(@Field("token") String token, @Field("sign") String sign, @Field("province") String province, @Field("city") String city,
                                           @Field("area") String area, @Field("detailed") String detailed, @Field("name") String name, @Field("phone") String phone,
                                           @Field("lng") String lng, @Field("lat") String lat, @Field("address_id") String address_id);


    /**
     * The int type is written as its decimal text in the form body, so passing 1 sends type=1.
     */
    @FormUrlEncoded
    @POST("Specar/addressList")//地址列表
    Flowable<AddressBean> getAddressList(@Field("token") String token, @Field("type") int type);

    /**
     * Deletion and the collection call below both take only token and address_id and return
     * ResultBean, so on the wire they differ only in path.
     */
    @FormUrlEncoded
    @POST("Specar/delAddress")//删除地址
    Flowable<ResultBean> getDeleteAddress(@Field("token") String token, @Field("address_id") String address_id);

    @FormUrlEncoded
    @POST("Specar/addressCollection")//地址收藏
    Flowable<ResultBean> getLikeAddress(@Field("token") String token, @Field("address_id") String address_id);

    // 司机端抢单（进入）
    @FormUrlEncoded
    @POST("Record/record")//等待接单列表
    Flowable<WaitOrderListBean> getwaitOrderList(@Field("token") String token, @Field("city") String city, @Field("lat") String lat,
                                                 @Field("lng") String lng, @Field("is_atonce") String is_atonce, @Field("log") String log);

    /**
     * Only the token is sent, so the reply can depend on nothing but that token and the path.
     */
    @FormUrlEncoded
    @POST("Driver/driver_info")//司机信息
    Flowable<DriverInfoBean> getDriverInfo(@Field("token") String token);


    // 个人
    @FormUrlEncoded
    @POST("Personal/personalInfo")//个人中心信息
    Flowable<MineBean> getmineInfo(@Field("token") String token);

    @FormUrlEncoded
    @POST("Driver/isDriver")//我是否是司机
    Flowable<IsDriverBean> getisDriver(@Field("token") String token);

    @FormUrlEncoded
    @POST("Cash/card")//我的银行卡
    Flowable<BankCardBean> getbankCard(@Field("token") String token);

    /**
     * An empty search string is still sent as search= with no value; passing null omits the field
     * entirely.
     */
    @FormUrlEncoded
    @POST("Personal/myDriver")//我的司机
    Flowable<MyDriverBean> getmyDriver(@Field("token") String token, @Field("search") String search);

    @FormUrlEncoded
    @POST("Personal/app_qrcode")//中介邀请
    Flowable<InviteBean> getinvite(@Field("token") String token);

    @FormUrlEncoded
    @POST("Personal/join_us")//加盟
    Flowable<JoinInfoBean> getjoinInfo(@Field("token") String token);

    /**
     * mold is a String here, while several other filter fields in this interface are int; both
     * travel as text in the form body.
     */
    @FormUrlEncoded
    @POST("Set/news")//消息列表
    Flowable<MessaBean> getMessage(@Field("token") String token, @Field("mold") String mold);

    /**
     * Sends the same location fields as getTakeOrder, minus order_id, so one location fix can fill
     * both; lng and lat are Strings, so the precision is whatever the caller formatted.
     */
    @FormUrlEncoded
    @POST("Record/add_location")//定位修改
    Flowable<ResultBean> getChangeDriverAddress(@Field("token") String token, @Field("sign") String sign, @Field("province") String province, @Field("city") String city,
                                                @Field("area") String area, @Field("detailed") String detailed, @Field("lng") String lng, @Field("lat") String lat);

    @FormUrlEncoded
    @POST("Record/voice_edit")//订单语音是否听见
    Flowable<ResultBean> getIsTing(@Field("token") String token, @Field("voice") String voice);

    /**
     * getEwai and getZhuangXie post to the same Record/add_goods path and both send an int type,
     * so on the wire they are told apart only by the type value and by which other fields are
     * present.
     */
    @FormUrlEncoded
    @POST("Record/add_goods")//额外收费
    Flowable<ResultBean> getEwai(@Field("token") String token, @Field("order_id") String order_id, @Field("driver_id") String driver_id,
                                 @Field("type") int type, @Field("order_address_id") String order_address_id, @Field("high_speed") String high_speed,
                                 @Field("parking") String parking, @Field("carry") String carry, @Field("wait") String wait);

    /**
     * Both images travel as plain String form fields, not as multipart file parts.
     */
    @FormUrlEncoded
    @POST("Record/add_goods")//装卸货
    Flowable<ResultBean> getZhuangXie(@Field("token") String token, @Field("order_id") String order_id, @Field("driver_id") String driver_id,
                                      @Field("type") int type, @Field("order_address_id") String order_address_id, @Field("image1") String image1, @Field("image2") String image2);


    /**
     * Sends neither a token nor a body, so the result cannot depend on the session.
     */
    @POST("Order/sel_goodtype")//货物类型
    Flowable<GoodsInfoBean> getGoodsType();

    @FormUrlEncoded
    @POST("Record/location")//获取定位里程数
    Flowable<DriverAddressBean> getLookDriverAddress(@Field("token") String token);

    /**
     * A null argument is left out of the form, while an empty string is sent as an empty value;
     * the two are not equivalent on the wire.
     */
    @FormUrlEncoded
    @POST("Personal/updateInfo")//更新用户信息
    Flowable<ResultBean> getUpInfo(@Field("token") String token, @Field("avatar") String avatar, @Field("username") String username, @Field("sex") String sex, @Field("sign") String sign);

    /**
     * cark_num is a String, which keeps leading zeros and digit runs far longer than an int could
     * hold.
     */
    @FormUrlEncoded
    @POST("Cash/add_card")//添加银行卡
    Flowable<ResultBean> getaddBankCard(@Field("token") String token, @Field("username") String username, @Field("mobile") String mobile,
                                        @Field("carkname") String carkname, @Field("cark_num") String cark_num);

    @FormUrlEncoded
    @POST("Cash/del_card")//删除银行卡
    Flowable<ResultBean> getdeleteBankCard(@Field("token") String token, @Field("card_id") String card_id);

    @FormUrlEncoded
    @POST("Personal/addJoinUs")//添加加盟
    Flowable<ResultBean> getjoinUs(@Field("token") String token, @Field("pic") String pic, @Field("name") String name, @Field("province") String province, @Field("city") String city,
                                   @Field("area") String area, @Field("contacts") String contacts, @Field("id_card") String id_card, @Field("phone") String phone,
                                   @Field("industry") String industry, @Field("join_id") String join_id);

    /**
     * money is a String, so an amount such as 12.50 reaches the server as those exact characters,
     * with no floating-point rounding in this layer.
     */
    @FormUrlEncoded
    @POST("Cash/add_extract")//提现
    Flowable<ResultBean> getTx(@Field("token") String token, @Field("card_id") String card_id, @Field("money") String money);

    //订单相关
    @FormUrlEncoded
    @POST("Record/orderInfo")//订单详情
    Flowable<OrderDetailsBean> getOrderDetails(@Field("token") String token, @Field("order_code") String orderCode);

    @FormUrlEncoded
    @POST("Order/orderList")//订单列表
    Flowable<OrderListBean> getorderList(@Field("token") String token, @Field("type") int type);

    /**
     * Mixes String coordinates with an int type, and Retrofit writes both as text: lng 113.1 and
     * type 2 become lng=113.1 and type=2 in the body.
     */
    @FormUrlEncoded
    @POST("Record/sumDistance")//计算里程
    Flowable<SumDistanceBean> getSumDistance(@Field("token") String token, @Field("lng") String lng, @Field("lat") String lat, @Field("order_address_id") String order_address_id, @Field("type") int type);

    /**
     * Retrofit URL-encodes cancel_content, so spaces and non-ASCII text survive the form body.
     */
    @FormUrlEncoded
    @POST("Order/cancel_order")//取消订单
    Flowable<ResultBean> getcancelOrder(@Field("token") String token, @Field("order_code") String order_code, @Field("cancel_id") int cancel_id, @Field("cancel_content") String cancel_content);


    /**
     * The request is identical to getzfbPay's, same path and fields; only the bean the reply is
     * parsed into differs, so the pay_type value is what separates the two calls on the wire.
     */
    @FormUrlEncoded
    @POST("Order/payOrder")//微信支付
    Flowable<WXBean> getwxPay(@Field("token") String token, @Field("pay_type") String pay_type, @Field("order_code") String order_code, @Field("source") String source, @Field("pay_source") String pay_source);

    @FormUrlEncoded
    @POST("Order/payOrder")//支付宝支付
    Flowable<ZfbBean> getzfbPay(@Field("token") String token, @Field("pay_type") String pay_type, @Field("order_code") String order_code, @Field("source") String source, @Field("pay_source") String pay_source);

    /**
     * pj_num is sent as an int and eval_id as a String.
     */
    @FormUrlEncoded
    @POST("Order/pj_order")//提交评价
    Flowable<ResultBean> commitpingjiaData(@Field("token") String token, @Field("order_code") String order_code, @Field("eval_id") String eval_id, @Field("pj_num") int pj_num);

    /**
     * Like getallCarCate, this is a parameterless POST with an empty body.
     */
    @POST("Order/cancelList")//取消订单理由
    Flowable<CancelOrderBean> getcancelReason();

    @POST("Order/pj_list")//評價列表
    Flowable<PingJiaListBean> pingjialistData();

    @FormUrlEncoded
    @POST("Record/work")//出车收车
    Flowable<ResultBean> getIsWork(@Field("token") String token, @Field("type") String type);


    /**
     * Returns OrderStatusBean rather than the ResultBean that most state-changing calls here
     * return.
     */
    @FormUrlEncoded
    @POST("Record/order_status")//改变订单状态
    Flowable<OrderStatusBean> getchangeOrderStatus(@Field("token") String token, @Field("order_id") String orderId, @Field("status") int status);

    /**
     * Carries the same location field set as getChangeDriverAddress, plus order_id.
     */
    @FormUrlEncoded
    @POST("Record/accept")//抢单记录
    Flowable<ResultBean> getTakeOrder(@Field("token") String token, @Field("order_id") String orderId, @Field("sign") String sign, @Field("province") String province,
                                      @Field("city") String city, @Field("area") String area, @Field("detailed") String detailed, @Field("lng") String lng, @Field("lat") String lat
    );

    @FormUrlEncoded
    @POST("Order/finishOrder")//完成订单
    Flowable<ResultBean> getFinishiOrder(@Field("token") String token, @Field("order_code") String orderCode);

    @FormUrlEncoded
    @POST("Record/recordList")//账单
    Flowable<BillListBean> getBillList(@Field("token") String token, @Field("type") int type);

    /**
     * Unlike getCode, this sends a token, names the number phone rather than mobile and has no
     * event field; both parse into GetCodeBean.
     */
    @FormUrlEncoded
    @POST("Personal/sendSmsPass")//验证码
    Flowable<GetCodeBean> getcodePw(@Field("token") String token, @Field("phone") String phone);

    /**
     * Sends a single password field with no confirmation value, unlike getRegister.
     */
    @FormUrlEncoded
    @POST("User/resetpwd")//設置密碼
    Flowable<ResultBean> getsetPw(@Field("token") String token, @Field("password") String password);


    /**
     * The absolute URL overrides the base URL, so this request goes to the map service host while
     * every relative path here goes to the app backend; key travels as a URL query parameter.
     */
    @GET("https://apis.map.qq.com/ws/geocoder/v1")//腾讯逆解析器
    Flowable<NiJIeXiLocationBean> nijiexi(@Query("location") String location, @Query("key") String key);

    /**
     * Also absolute, so it bypasses the base URL as well; from, to and key are appended as query
     * parameters.
     */
    @GET("https://apis.map.qq.com/ws/direction/v1/driving")//规划路线
    Flowable<DurationBean> JuliData(@Query("from") String from, @Query("to") String to, @Query("key") String key);

    /**
     * No token is sent, and the image is a single String form field, so its whole content sits in
     * a URL-encoded body rather than a multipart part.
     */
    @FormUrlEncoded
    @POST("Common/uploadPic")//图片上传
    Flowable<ImageBean> getuploadImg(@Field("img") String img);

    @FormUrlEncoded
    @POST("Driver/car_info")//司机认证
    Flowable<ResultBean> getdriverRenzheng(@Field("token") String token, @Field("name") String name, @Field("phone") String phone,
                                           @Field("card_num") String card_num, @Field("plate_num") String plate_num, @Field("car_type") String car_type,
                                           @Field("card_zheng") String card_zheng, @Field("card_fan") String card_fan, @Field("car_img") String car_img,
                                           @Field("driver_just") String driver_just, @Field("driver_vice") String driver_vice, @Field("current_pic") String current_pic,
                                           @Field("operate_img") String operate_img, @Field("book_just") String book_just, @Field("book_vice") String book_vice);

    @FormUrlEncoded
    @POST("Personal/driverCollection")//添加为司机
    Flowable<ResultBean> getdriverCollect(@Field("token") String token, @Field("phone") String phone);

    /**
     * driver_id is an int here but a String in getEwai and getZhuangXie; both are written as the
     * same text form.
     */
    @FormUrlEncoded
    @POST("Personal/driverInfo")//我的司机详情
    Flowable<MyDriverInfoBean> getmyDriverInfo(@Field("token") String token, @Field("driver_id") int driver_id);

    @FormUrlEncoded
    @POST("Commission/myComMoney")//我的业绩
    Flowable<YeJIBean> getyeJi(@Field("token") String token, @Field("type") int type);

    @FormUrlEncoded
    @POST("Commission/moneyDetails")//收益明细
    Flowable<SZMXBean> getszmx(@Field("token") String token, @Field("type") int type);

    @FormUrlEncoded
    @POST("Commission/group_orderlist")//团队列表
    Flowable<TeamOrderBean> getteamOrder(@Field("token") String token, @Field("type") int type);

    @FormUrlEncoded
    @POST("Personal/moneyDetails")//钱包详情
    Flowable<WallteInfosBean> getwallteInfos(@Field("token") String token, @Field("type") String type);

    @POST("index/carnewslist")//消息列表
    Flowable<NotificationBean> getnotification();


    @FormUrlEncoded
    @POST("Set/edition")//版本更新
    Flowable<UpdateVersionBean> getUpdateVersion(@Field("sysname") String sysname);

    /**
     * Shares its path and fields with getZfbDemandPayOrder; only the response bean differs, and it
     * identifies the order by order_id where payOrder uses order_code.
     */
    @FormUrlEncoded
    @POST("Order/demandPayOrder")//微信预约支付
    Flowable<WXBean> getWXDemandPayOrder(@Field("token") String token, @Field("money") String money, @Field("pay_type") String pay_type, @Field("order_id") String order_id, @Field("source") String source);

    @FormUrlEncoded
    @POST("Order/demandPayOrder")//支付宝预约支付
    Flowable<ZfbBean> getZfbDemandPayOrder(@Field("token") String token, @Field("money") String money, @Field("pay_type") String pay_type, @Field("order_id") String order_id, @Field("source") String source);


}
