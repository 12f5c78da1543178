/*
 * Integer status codes for both server replies and client-side failures; most client-side values
 * are negative. BaseSubscriber switches on CODE_NETWORK_TIMEOUT, CODE_NETWORK_ERROR,
 * CODE_HTTP_ERROR and CODE_TOKEN_EXPIRED, and NetSubscriber switches on CODE_LOGIN_ERROR. Several
 * names share one value, so the number alone does not tell which meaning applies.
 */
package com.zennerel.client.network;

/**
 * Des: - 接口CODE状态码信息
 */

public interface RespCode {

    //------------------------------------系统错误-------------------------------
    int CODE_DATA_PARSE_ERROR = -10010;             //数据解析异常
    /**
     * No shown switch lists this code, so BaseSubscriber passes it to the three-argument onError.
     */
    int CODE_NATIVE_NET_ERROR = -1000;              //原生网络错误
    int CODE_NETWORK_ERROR = -10020;                //网络异常错误
    /**
     * Positive 2003, unlike the negative client-side codes. BaseSubscriber sends any response
     * carrying 2003 to onConnectionTimeout, whatever its source.
     */
    int CODE_NETWORK_TIMEOUT = 2003;                //网络超时错误

    /**===============================通信类==============================*/
    int CODE_HTTP_ERROR = -10030;                   //网络异常错误
    /**
     * Has the same value as CODE_DATA_PARSE_ERROR (-10010), and a Java switch can list only one of
     * them as a case.
     */
    int CODE_PARSE_ERROR = -10010;                  //客户端对象解释异常
    int CODE_UNKNOWN = -10096;                      //未知异常
    /**
     * BaseSubscriber.onNext passes this code to onFinish after every success.
     */
    int CODE_SUCCESS = 1000;                        //请求成功
    int CODE_COMMON = 1001;                         //通常性提示
    /**
     * Equals CODE_COMMON (1001), so the two cannot be told apart by value.
     */
    int CODE_USER_NOT_EXIST = 1001;                 //用户不存在错误
    int CODE_ACCOUNT_ERROR = 1005;                  //手机号错误

    int CODE_PWD_ERROR = 1002;                      //密码错误
    int CODE_NO_DATA = 1003;                        //为找不到数据[普通情况]
    int CODE_APPOINTMENT_TIMEOUT = 1004;            //预约超时

    int CODE_PAY_PASSWORD_ERROR = 1016;             //支付密码错误

    //----------------------------------------------------------------------------------------------
    /**==============================节点化==================================*/

    /** 服务节点 */
    int CODE_PHONE_ALREADY_EXISTS = 2001;           //手机号已经存在
    /**
     * 2001 is also CODE_PHONE_ALREADY_EXISTS; the meaning depends on which request returned it.
     */
    int CODE_STEP_COUNT_INSUFFICIENT = 2001;        //档次数量不足
    /**
     * 2002 is shared with CODE_VERIFICATION_CODE_ERROR on the next line.
     */
    int CODE_STEP_COUNT_INVENTORY_SHORTAGE = 2002;  //档次数量库存不足
    int CODE_VERIFICATION_CODE_ERROR = 2002;        //验证码错误
    int CODE_HAS_BEEN_CONCERNED = 2005;             //已经关注了
    int CODE_APPOINTMENT_ERROR = 2006;              //预约操作失败
    int CODE_BEAU_ERROR = 2008;                     //技师不可预约
    int CODE_SERVICE_ERROR = 2009;                  //服务信息不存在
    int CODE_SALON_ERROR = 2010;                    //店铺信息不存在
    int CODE_DEVICE_ID_ALREADY_EXISTS = 2012;       //该设备已经存在
    int CODE_MORE_THAN_COUNT = 2013;                //下单超过限制数量
    int CODE_PACKAGE_NOT_ENOUGH = 2014;             //次数不足0
    int CODE_COUPON_HAS_EXPIRED = 2015;             //优惠券已经失效!
    int CODE_VERIFICATION_CODE_TIMEOUT = 2004;      //验证码超时

    int CODE_USER_ERROR = 2007;                     //用户信息不存在
    int CODE_MDD_NOT_ENOUGH = 2018;                 //明点不足
    int CODE_DCOIN_INSUFFICIENT = 2019;             //D币不足
    int CODE_COMMENT_HAS_BEEN_ANSWERED = 2020;      //评论已经被回复了
    int CODE_ORDER_HAS_BEEN_REVIEWED = 2021;        //订单已经被评论了
    int CODE_APPOINTMENT_TIME_ERROR = 2022;         //预约时间出错
    /**
     * Same value, 2022, as CODE_APPOINTMENT_TIME_ERROR above.
     */
    int CODE_APPOINTMENT_NOT_YET_SCHEDULED = 2022;  //尚未预约
    int CODE_APPOINTMENT_NOT_EXIST = 2052;          //预约不存在
    int CODE_MDD_NOT_PWD = 2027;          //未设置支付密码
    /**==============================无节点===================================*/

    int CODE_SERVICE_NOT_EXISTS = 3003;             //服务信息不存在


    int CODE_GET_DATA_ERROR = 9999;                 //获取数据失败
    /**
     * BaseSubscriber routes this code to onLoginExpired, where NetSubscriber clears the user and
     * opens the login screen.
     */
    int CODE_TOKEN_EXPIRED = 9991;                  //登录过期,重新登录

    /**
     * Reaches NetSubscriber.onError through BaseSubscriber's default branch, and there it goes to
     * loginException.
     */
    int CODE_LOGIN_ERROR = 9993;                    //登陆的时候、检验不通过、通常性是打开了代理模式
    int CODE_DEL_DATA_ERROR = 9007;                 //删除失败
    int CODE_ADD_DATA_ERROR = 9009;                 //添加失败
    int CODE_UPDATE_DATA_ERROR = 9008;              //修改失败

    /** ========================应用升级信息========================= */
    int CODE_HAS_UPDATE_VERSION = 8000; //进入接口解析[必须升级]
    /**
     * Pairs with CODE_HAS_UPDATE_VERSION (8000) as the two upgrade-check results.
     */
    int CODE_VERSION_LAST = 8001;       //已经是最新版本[不会进入接口解析]

}
