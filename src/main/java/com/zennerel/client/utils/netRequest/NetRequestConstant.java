/*
 * Gathers the server endpoint strings for network calls as interface constants, so each field is
 * implicitly public, static and final and is read without an instance. Scheme and host pieces are
 * held apart from the paths. The paths are either segment-style routes or app.php query strings
 * whose c, m and a parameters pick the server route, grouped here by feature.
 */
package com.zennerel.client.utils.netRequest;

public interface NetRequestConstant {



    /**
     * Being a compile-time constant, its value is inlined into each class that reads it, so
     * changing it requires recompiling those classes too; the same holds for every String here.
     */
    public static final int SINGLE_PAGE_NUM = 10;

    /*------------------------------------------------------- 行为相关 --------------------------------------------------------------*/
    //检查更新归档Url更新
    String MDD_App_Archive_Time = "20211026";

    /**
     * Host values carry no scheme and end with a slash, while the scheme constants end with ://,
     * so a scheme and a host concatenate directly into a base address.
     */
    String MDD_Base_HTTPS_Host = "api.service.example/";
    /**
     * A second host of the same shape, likewise without a scheme.
     */
    String MDD_Base_Host_WH = "test.service.example/";
    String MDD_Scheme_WH = "http://";
    String MDD_Scheme_HTTPS = "https://";


    String MDD_Environment = "";

    //app在线更新接口
    String MDD_App_Update_Indicate = "/easyapi/pub/checkAppVer";

    //会员通证信息
    String MDD_Coin_Info = "/easyapi/user/pack";

    //通证充值使用支付宝app支付
    String MDD_Coin_Recharge_By_Alipay = "/easyapi/pay/alipayApp";

    //通证充值使用微信支付
    String MDD_Coin_Recharge_By_WeChat = "/easyapi/pay/weChatApp";

    //md钱包方式充值
    String MDD_Coin_Recharge_By_Wallet = "/easyapi/pay/walletApp";

    //优币说明
    String MDD_Coin_Recharge_uCoin_Statement = "/easyapi/user/integralGoldDes";

    //服务币记录
    String MDD_Coin_Record_Dcoin = "/easyapi/user/dcoinLog";

    //通证记录
    String MDD_Coin_Record_MDDcoin = "/easyapi/user/mddCoinLog";

    //优币记录
    String MDD_Coin_Record_uDcoin = "/easyapi/user/integralGoldLog";

    //未登录下查看卡片价格
    String MDD_Wildcard_Info = "app.php?m=ppage";

    //未登录下绑定到当前用户
    String MDD_Identity_Bind_User = "/easyapi/user/bindUser";

    //会员身份接口
    String MDD_Member_Identity_Info = "/app.php?c=member&m=index&a=new_member";


    //小红红代金券商品列表
    String MDD_Groceries_Goods = "app.php?c=o2o&m=baiye&a=index";

    /**
     * Uses the same o2o controller as the groceries list above, differing only in the m parameter.
     */
    String MDD_Home_Recommend_Goods = "app.php?c=o2o&m=promotion&a=index";

    //商品接口s
    String MDD_Goods_Order_List = "/easyapi/goods/orderList";

    //秒杀
    String MDD_Miaosha_Goods = "api/index/miaoshalist";
    /**
     * Holds the same path as MDD_Miaosha_Goods, so either name reaches the same route, but
     * changing one does not change the other.
     */
    String MDD_MIAOSHA_LIST = "api/index/miaoshalist";
    //秒杀商品详情s
    String MDD_Miaosha_Goods_Info = "api/index/msgoodsdetail";

    //拼团
    String MDD_Pintuan_Goods = "api/index/goodslist";
    //拼团-拼单成员
    String MDD_Pintuan_Goods_pMember = "api/index/pinglist";
    //拼团列表商品详情
    String MDD_Pintuan_Goods_Info = "api/index/goodsdetail";
    //立即购买
    String MDD_Pintuan_Goods_Order_Certify = "api/index/orderbuy";
    //参与拼团
    String MDD_Pintuan_Goods_PayInfo = "api/index/joinactive";
    //参与拼团-确认支付
    String MDD_Pintuan_Goods_PayInfo_Certify = "api/index/orderpay";
    //参与好友的拼团
    String MDD_Pintuan_Goods_Join_PayInfo = "api/index/shareajoinactive";

    //金币商城商品列表
    String MDD_Gold_Goods = "app.php?c=shop&m=gold&a=index";

    //美品生活列表
    String MDD_Beauty_WholeSale = "app.php?c=medical&m=goods&a=list";
    /**
     * The medical goods and order routes differ only in m and a, as do the routes in the groups
     * that follow.
     */
    String MDD_Beauty_WholeSale_Info = "app.php?c=medical&m=goods&a=detail";
    String MDD_Beauty_WholeSale_PayOrderInfo = "app.php?c=medical&m=order&a=create_order";
    String MDD_Beauty_WholeSale_ShopingInfo = "app.php?c=medical&m=order&a=show";

    //个人中心-个人信息
    String MDD_Beauty_WholeSale_Mine_Info = "app.php?c=medical&m=info&a=index";
    //个人中心-推广
    String MDD_Beauty_WholeSale_Mine_Share = "app.php?c=medical&m=info&a=share_list";

    //品牌美食列表
    String MDD_FamousBrand_Food_Goods = "app.php?c=o2o&m=o2odis&a=list";
    /**
     * List, detail, confirm and create_order share c=o2o&m=o2odis and change only a.
     */
    String MDD_FamousBrand_Food_Goods_Info = "app.php?c=o2o&m=o2odis&a=detail";
    String MDD_FamousBrand_Food_Goods_CartInfo = "app.php?c=o2o&m=o2odis&a=confirm";
    String MDD_FamousBrand_Food_Goods_PayOrderInfo = "app.php?c=o2o&m=o2odis&a=create_order";

    //私家牧餐列表
    String MDD_Restaurant_Sharing_Goods = "app.php?c=ptm&m=goods&a=list";
    /**
     * Here the cart step uses the order module (m=order&a=show) rather than the goods module used
     * for list and detail.
     */
    String MDD_Restaurant_Sharing_Goods_Info = "app.php?c=ptm&m=goods&a=detail";
    String MDD_Restaurant_Sharing_Goods_CartInfo = "app.php?c=ptm&m=order&a=show";
    String MDD_Restaurant_Sharing_Goods_PayOrderInfo = "app.php?c=ptm&m=order&a=create_order";

    //共享钱包
    String MDD_Fifth_Generation_Identity = "app.php?c=5g";
    /**
     * Routes under c=5g cover balance, fans and order creation, while the gift routes below switch
     * to c=user&m=vipser.
     */
    String MDD_Fifth_Generation_Identity_Earn = "app.php?c=5g&m=user&a=balance";
    String MDD_Fifth_Generation_Identity_Fans = "app.php?c=5g&m=user&a=fans";
    String MDD_Fifth_Generation_Identity_PayOrderInfo = "app.php?c=5g&m=order&a=create_order";
    String MDD_Fifth_Generation_Identity_Gifts = "app.php?c=user&m=vipser&a=giftfor5g";
    String MDD_Fifth_Generation_Identity_Gifts_Order = "app.php?c=user&m=vipser&a=appt_list";
    String MDD_Fifth_Generation_Identity_Gifts_Order_Info = "app.php?c=user&m=vipser&a=appt_detail";
    /**
     * Has the same value as MDD_Fifth_Generation_Identity_Gifts_Order_Info, so both constants
     * reach the appt_detail route.
     */
    String MDD_Fifth_Generation_Identity_Gifts_Logistics_Info = "app.php?c=user&m=vipser&a=appt_detail";
    String MDD_Fifth_Generation_Identity_Gifts_ShoppingCart_Info = "app.php?c=user&m=vipser&a=confirm";
    String MDD_Fifth_Generation_Identity_Gifts_Generate_Order = "app.php?c=user&m=vipser&a=appt_submit";
    String MDD_Fifth_Generation_Identity_Gifts_Payment_Succeed = "app.php?c=user&m=vipser&a=pay_success";

    //消费返利-商品页
    String MDD_Shopping_Earn_Group_Goods = "app.php?c=rb&m=goods&a=list";
    /**
     * Cart and order creation move from m=goods to m=order_buy within c=rb.
     */
    String MDD_Shopping_Earn_Group_Goods_Info = "app.php?c=rb&m=goods&a=detail";
    String MDD_Shopping_Earn_Group_Goods_CartInfo = "app.php?c=rb&m=order_buy&a=show";
    String MDD_Shopping_Earn_Group_Goods_PayOrderInfo = "app.php?c=rb&m=order_buy&a=create_order";

    //消费返利-订单页
    String MDD_Shopping_Earn_Group_Order = "app.php?c=rb&m=order";
    /**
     * Order list, detail and toline share c=rb&m=order; the bare list constant omits a.
     */
    String MDD_Shopping_Earn_Group_Order_Info = "app.php?c=rb&m=order&a=detail";
    String MDD_Shopping_Earn_Group_InQueue_Commite = "app.php?c=rb&m=order&a=toline";

    //消费返利-幸运红包页
    String MDD_Shopping_Earn_Group_Lucky_Money_Record = "app.php?c=rb&m=redpack";
    /**
     * The record, obtain and pipelines routes share c=rb&m=redpack.
     */
    String MDD_Shopping_Earn_Group_Lucky_Money_Receive = "app.php?c=rb&m=redpack&a=obtain";
    String MDD_Shopping_Earn_Group_Rank_Record = "app.php?c=rb&m=redpack&a=pipelines";

    //消费返利-钱包页
    String MDD_Shopping_Earn_Group_Balance = "app.php?c=rb&m=user&a=balance";
    String MDD_Shopping_Earn_Group_Recommend = "app.php?c=rb&m=user&a=recommend_list";

    //消费返利-领取商品页面
    String MDD_Shopping_Earn_Group_Goods_exp = "app.php?c=ex&m=goods&a=list";
    /**
     * This group mirrors the c=rb goods and order routes with c=ex and adds an invite-code check.
     */
    String MDD_Shopping_Earn_Group_Goods_Info_exp = "app.php?c=ex&m=goods&a=detail";
    String MDD_Shopping_Earn_Group_Goods_CartInfo_exp = "app.php?c=ex&m=order_buy&a=show";
    String MDD_Shopping_Earn_Group_Goods_PayOrderInfo_exp = "app.php?c=ex&m=order_buy&a=create_order";
    String MDD_Shopping_Earn_Group_Order_exp = "app.php?c=ex&m=order";
    String MDD_Shopping_Earn_Group_Order_Info_exp = "app.php?c=ex&m=order&a=detail";
    /**
     * check_invite_code sits on the order_buy module alongside the cart and create_order routes.
     */
    String MDD_Shopping_Earn_Group_Goods_Invitecode_check_exp = "app.php?c=ex&m=order_buy&a=check_invite_code";

    //  平台通证交易
    String MDD_Payment_Coin_Trade_HandlingFee = "/app.php?c=declaration&m=trans&a=confirm";
    /**
     * The trade group mixes c=declaration&m=trans routes with a c=user&m=mdinfo route and
     * m=withdraw2 routes that name no c parameter.
     */
    String MDD_Platform_Coin_Trade_MDD_Commite = "app.php?c=user&m=mdinfo&a=index";
    String MDD_Payment_Coin_Trade_Commit = "app.php?c=declaration&m=trans&a=do";
    /**
     * The withdraw routes preview, log, logdetail and op differ only in a.
     */
    String MDD_Withdraw_Info = "app.php?m=withdraw2&a=preview";
    String MDD_Withdraw_Op_Record = "app.php?m=withdraw2&a=log";
    String MDD_Withdraw_Op_Detail = "app.php?m=withdraw2&a=logdetail";
    String MDD_Withdraw_Op_Commit = "app.php?m=withdraw2&a=op";
    /**
     * Fee order creation reuses the declaration trans module of the confirm and do routes above.
     */
    String MDD_Payment_HandlingFee_Generate_Order = "app.php?c=declaration&m=trans&a=create_fee_order";

    //  平台服务币交易
    String MDD_Payment_Coin_MDD_Eecharge_Ecard_Rule = "app.php?c=pay&m=paymdd&a=exchange_payconsume_show";
    /**
     * Shares c=pay&m=paymdd with the rule route above.
     */
    String MDD_Payment_Coin_Transfer_MDD_To_Ecard = "app.php?c=pay&m=paymdd&a=mdd_change_consume";
    /**
     * Merchant show and createOrder share c=user&m=scanreceivables.
     */
    String MDD_Payment_To_Merchant_Info = "app.php?c=user&m=scanreceivables&a=scanStoreShow";
    String MDD_Payment_To_Merchant_PayOrderInfo = "app.php?c=user&m=scanreceivables&a=createOrder";
    /**
     * Subscribe routes use c=o2o&m=ser; the store list omits a.
     */
    String MDD_Subscribe_Commit = "app.php?c=o2o&m=ser&a=appt";
    String MDD_Subscribe_Stores = "app.php?c=o2o&m=ser";
    String MDD_Subscribe_Orders = "app.php?c=o2o&m=ser&a=apptlist";
    /**
     * Both routes share c=user&m=walletchild and differ only in a.
     */
    String MDD_Mine_Coin_MDD = "app.php?c=user&m=walletchild&a=cardprice";
    String MDD_Mine_Coin_MDD_Freeze = "app.php?c=user&m=walletchild&a=md2freeze_log";
    /**
     * The store detail and list routes set c=o2o and a but no m parameter.
     */
    String MDD_OTO_Store_Details_Info = "app.php?c=o2o&a=stodetail";
    String MDD_OTO_Store = "app.php?c=o2o&a=stolist3";

    /**
     * Agency routes share c=daili3; the base constant omits m and a, and the money change log
     * omits m.
     */
    String MDD_Mine_Agency_Info = "app.php?c=daili3";
    String MDD_Mine_Agency_Apply_Record = "app.php?c=daili3&m=apply&a=log";
    String MDD_Mine_Agency_Apply_Submit = "app.php?c=daili3&m=apply&a=submit";
    String MDD_Mine_Incom_Agency_Record = "app.php?c=daili3&a=moneychange";
    /**
     * Collection list, add and del share c=user&m=fav.
     */
    String MDD_Mine_Collection = "app.php?c=user&m=fav";
    String MDD_Mine_Collection_Add = "app.php?c=user&m=fav&a=add";
    String MDD_Mine_Collection_Cancel = "app.php?c=user&m=fav&a=del";
    /**
     * Partner routes mostly use c=pay&m=payconsume; the shopping route switches to m=paypartner.
     */
    String MDD_Mine_Partner_Identity_Generate_Order = "app.php?c=pay&m=payconsume&a=create_paypartner_order";
    String MDD_Mine_Partner_Identity_Types = "app.php?c=pay&m=payconsume&a=get_paypartner_page";
    String MDD_Mine_Partner_Info = "app.php?c=pay&m=payconsume&a=paypartner_info";
    String MDD_Mine_Partner_Shopping = "app.php?c=pay&m=paypartner&a=index";
    String MDD_Mine_Partner_Team = "app.php?c=pay&m=payconsume&a=get_paypartner_team";

}
