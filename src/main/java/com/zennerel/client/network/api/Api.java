/*
 * Holds, as constants, the endpoint addresses and request codes the client uses to reach several
 * backends, with no methods and no mutable state, so no call order applies. Nested interfaces
 * group the constants by feature: Constant holds int and string codes, and the others hold
 * addresses. Many groups declare their own BASE_API, a bare controller name such as Login, and
 * append "/action" to it, which gives relative paths with no scheme or host. Other groups append
 * query fragments to NEW_HTTPS_HOST_URL or NEW_HTTPS_HOST, append paths to DOMAIN_URL,
 * PARTNER_URL, MDD_SHOP_HOST or MDD_CMS_HOST_URL, or write full literals. Each field is implicitly
 * public static final and each value is a compile-time constant expression, so the compiler copies
 * it into every class that reads it. A change made here therefore reaches a caller only after that
 * caller is recompiled as well.
 */
package com.zennerel.client.network.api;

/**
 * Because it declares no methods, it acts only as a namespace, and callers reach its members
 * through qualified names such as Api.User.LOGIN. Qualifying a name matters here because several
 * nested interfaces declare their own BASE_API, and which one is meant depends on the enclosing
 * interface.
 */
public interface Api {

    /**
     * The value ends with a slash and carries the version segment, so a relative path appended to
     * it needs no leading slash: BASE_API + "Login/index" ends in v1.1.0/Login/index. Inside a
     * nested interface that declares its own BASE_API, the name refers to that one instead, so
     * only SharePolite and Proxy build from this value. Base_URL holds the same path over plain
     * http and is read only by LifeShow.GET_QINIU_KEY.
     */
    String BASE_API = "https://o2o.shopmall.example/index.php/v1.1.0/";

    // 合伙人系统 Host
    String PARTNER_URL = "http://hehuo.cmsportal.example/index.php";

    //微信支付的URL
    String WX_PAY = "https://api.mch.weixin.qq.com/pay/unifiedorder";

    // base 域名的URL
    String DOMAIN_URL = "https://o2o.shopmall.example";
    // shpo base 域名的URL
    String Base_URL_Shop = "shop.shopmall.example";
    // wap base 域名的URL
    String Base_URL_Wap = "wap.shopmall.example";
    // common base 域名的URL
    String Base_URL = "http://o2o.shopmall.example/index.php/v1.1.0/";

    /**
     * A bare host name with no scheme and no trailing slash, so unlike DOMAIN_URL it cannot be put
     * in front of a path as it is. Both a scheme and a separating slash have to be added around
     * it.
     */
    String Base_URL_OTO = "o2o.shopmall.example";

    /**
     * Also a bare host with no scheme, but it ends with a slash, unlike Base_URL_Shop,
     * Base_URL_Wap and Base_URL_OTO. Code that joins a path must not add a second separator here,
     * while it must add one for the other three.
     */
    String Base_URL_Mall = "all.shopmall.example/";


    // 生活美容频道后台 Host
    String MDD_CMS_HOST_URL = "http://cms.cmsportal.example/";


    // 商城后台地址
    String MDD_SHOP_HOST = "http://shop.shopmall.example/frontend";

    /**
     * Ends with '?' right after the site root, so whatever is appended becomes the query string.
     * ZHIFUBAO_WITHDRAW appends its SMS fragments this way, for example m=sms&a=send with no c
     * parameter. Fragments must therefore start with the first parameter name, not with '?' or
     * '&'.
     */
    String NEW_HTTPS_HOST = "https://all.shopmall.example/?";

    /**
     * Same shape as NEW_HTTPS_HOST but aimed at app.php, and it is the base for most query-style
     * endpoints in this interface. Each fragment gives c, then optionally m and a, joined by '&';
     * for example, Index.HOME_AD becomes app.php?c=index&m=index&a=ad. The base already holds the
     * '?', so any parameter added after one of these constants has to start with '&'.
     */
    String NEW_HTTPS_HOST_URL ="https://all.shopmall.example/app.php?";


    /**
     * 公共
     */
    interface Constant {
        /**
         * Holds a mode value, not an address. It and SETTING_UPDATA are equal string constants,
         * which Java interns, so even INDEX_UPDATA == SETTING_UPDATA is true. A value that is
         * received cannot show which of the two was meant.
         */
        String INDEX_UPDATA = "auto";
        /**
         * Separate from INDEX_UPDATA by name only, so changing this value leaves every use of
         * INDEX_UPDATA untouched.
         */
        String SETTING_UPDATA = "auto";
        // 短信验证码类型一 快速登录
        String MSG_CODE_TYPE_FAST = "1";
        // 短信验证码类型二 绑定银行卡
        String MSG_CODE_TYPE_BANK = "2";
        // 短信验证码类型三 注册登录
        String MSG_CODE_TYPE_REGISTER = "3";
        // 短信验证码类型四 忘记密码
        String MSG_CODE_TYPE_FORGET = "4";
        // 短信验证码类型五 递币提现兑换验证
        String MSG_CODE_CONVERT = "5";
        // 短信验证码类型六 支付
        String MSG_CODE_TYPE_PAY = "6";
        // 短信验证码类型七 微信登陆
        String MSG_CODE_TYPE_WECHAT_LOGIN = "7";
        // 搜索项
        String SEARCH_TYPE_BEAUTY = "beauty";
        /**
         * Search types are lowercase words, and the SMS codes above are digit strings, not ints.
         * Compare them with equals: a value parsed from a response is a new String object, and ==
         * against this interned constant would give false.
         */
        String SEARCH_TYPE_SERVICE = "service";

        // 美颜币取币
        int COLLECT_SERVICE = 1;
        /**
         * Collect codes are ints counting up from COLLECT_SERVICE = 1, so COLLECT_BP is 2 and
         * COLLECT_BTC is 3.
         */
        int COLLECT_BP = 2;
        /**
         * These are plain ints, so they share numbers with other groups in Constant;
         * SHOP_SERVICE_IS_ACTIVE is also 2. The compiler will not flag one group's value passed
         * where another group's value is expected.
         */
        int COLLECT_BTC = 3;

        // 购物
        int SHOP_LIST_TYPE_ALL = 0;
        /**
         * The list types are not contiguous: ALL is 0 and the others run 2, 3, 4, with no constant
         * here for 1. A switch or an array indexed by these values must not assume the range 0 to
         * 3.
         */
        int SHOP_LIST_TYPE_NOT_PAY = 2;
        /**
         * NOT_PAY, NOT_RECEIPT and COMPLETED are consecutive, so only ALL breaks the run.
         */
        int SHOP_LIST_TYPE_NOT_RECEIPT = 3;
        int SHOP_LIST_TYPE_COMPLETED = 4;
        /**
         * The activity flags start at 1, not 0. An int field left at its default of 0 therefore
         * matches neither SHOP_SERVICE_IS_NOT_ACTIVE nor SHOP_SERVICE_IS_ACTIVE and needs a branch
         * of its own.
         */
        int SHOP_SERVICE_IS_NOT_ACTIVE = 1;
        int SHOP_SERVICE_IS_ACTIVE = 2;

        //美丽专享券使用状态
        String APPOI_COUPON_CAN_USE = "1";
        /**
         * Coupon states are the strings "1" to "3", not ints. An int from elsewhere must be
         * converted before it can be compared with them, and the string comparison itself should
         * use equals.
         */
        String APPOI_COUPON_IS_USED = "2";
        String APPOI_COUPON_OVERDUE = "3";
    }


    /**
     * 注册登录
     */
    interface User {
        // 登录
        String BASE_API = "Login";

        //注销登录
        String APPOI_CHECK_OUT = BASE_API + "/outLogin";

        // 登录
        String LOGIN = BASE_API + "/index";

        // 快速登录
        String QUICKLOGIN = BASE_API + "/quickLogin";
        // 发送验证码
        String MSG_CODE = BASE_API + "/msgCode";
        // 验证验证码
        String CHECK_CODE = BASE_API + "/checkCode";
        // 注册
        String REGISTER = BASE_API + "/register";
        // 忘记密码
        String FORGETPWD = BASE_API + "/forgetPsw";
        //获取图形验证码
        String GET_PICTRUE_SMS_CODE = "https://all.shopmall.example/?m=sms&a=verify&";
        // 统计新用户安装App
        String USER_INSTALL_STATISTICS = BASE_API + "/install";
    }

    /**
     * 第一次登录美容院选择
     */
    interface Index {
        /**
         * Shadows Api.BASE_API within Index, so each member built from BASE_API here is a relative
         * path such as Index/openCity. HOME_AD and BEAUTY_INFO_URL use the outer
         * NEW_HTTPS_HOST_URL instead, which Index does not redeclare, so they come out absolute.
         */
        String BASE_API = "Index";

        // 获取城市列表
        String GETCITY = BASE_API + "/openCity";

        // 获取banner和热门区域
        String BANNER = BASE_API + "/banner";

        // 检查App升级
        String CHECK_APP_UPDATE = BASE_API + "/checkAppUpdate";

        // 检查首页红包活动
        String CHECK_REDENVELOPE = BASE_API + "/activityAd";

        // 获取院校信息
        String GET_COLLEGE_LIST_INFO = BASE_API + "/ddcollege";

        /* 获取分享内容  */
        String GET_SHARE_CONTENT = BASE_API + "/getShareContent";
        /* 获取行业弹窗内容  */
        String GET_INDUSTRY_POP = BASE_API + "/industry";

        /* 获取广告弹窗  */
        String INDEX_ADS = "https://all.shopmall.example/app.php?a=open";

        /**
         * Query style: the fragment goes straight after the '?' of NEW_HTTPS_HOST_URL and gives
         * app.php?c=index&m=index&a=ad.
         */
        String HOME_AD = NEW_HTTPS_HOST_URL + "c=index&m=index&a=ad";

        /**
         * Shares c=index with HOME_AD but uses module m=beauty_module with action index.
         */
        String BEAUTY_INFO_URL = NEW_HTTPS_HOST_URL + "c=index&m=beauty_module&a=index";

        /**
         * Relative like the other Index paths, so it has no host, even though HOME_AD in the same
         * interface does.
         */
        String INDEX_MODEL = BASE_API + "/indexModel";
    }

    /**
     * 黄页模块：所有美容师，套装，单品
     */
    interface Beauty {
        /**
         * The local value Beauty makes each member a relative path such as Beauty/beautyList,
         * without the outer versioned base.
         */
        String BASE_API = "Beauty";
        // 获取所有美容师
        String BEAUTY_LIST = BASE_API + "/beautyList";
        // 获取美容院项目介绍
        String BEAUTY_DESC = BASE_API + "/beautyDesc";
        // 获取美容几就
        String BEAUTY_CONTENT = BASE_API + "/beautyContent";
        // 获取其他服务
        String BEAUTY_OTHERS = BASE_API + "/getBeautyOthers";
        // 获取平台店铺位置
        String PLATEFORM_BEAUTY_LIST = BASE_API + "/getPlatformBeauty";
        // 获取美容院所在城市
        String BEAUTY_AREA_LIST = BASE_API + "/getBeautyCity";
    }

    /**
     * 美容师
     */
    interface Btc {
        /**
         * The path segment is Beautician, not Btc, so members resolve to paths like
         * Beautician/btInfo. The constant btc_Info is named in mixed case but is still a constant.
         */
        String BASE_API = "Beautician";
        // 获取美容师
        String BTC_LIST = BASE_API + "/beautyBtList";
        // 获取美容师信息
        String btc_Info = BASE_API + "/btInfo";
        // 获取服务相关美容师
        String BTC_BY_SERIVICE_LIST = BASE_API + "/serviceBeautician";
    }

    /**
     * 搜索
     */
    interface Search {
        /**
         * Both members resolve under Search/, for example Search/hotSearch, and carry no host.
         */
        String BASE_API = "Search";
        // 热门搜索
        String HOT_SEARCH = BASE_API + "/hotSearch";
        // 搜索
        String GET_SEARCH = BASE_API + "/getSearch";
    }

    /**
     * 服务
     */
    interface Service {
        /**
         * All nine members are relative paths under Service/. This includes checkProxyCode, which
         * sits under the Service controller, not under Proxy's absolute base.
         */
        String BASE_API = "Service";
        // 服务列表
        String SERVICE_SHOW = BASE_API + "/getServiceShow";
        // 获取会员code
        String CHECK_MEMBER_CODE = BASE_API + "/checkMemberCode";
        // 搜索服务
        String SEARCH_SERVICE = BASE_API + "/getSearchService";
        // 服务详情
        String GET_SHOP_SERVICE = BASE_API + "/getShopService";
        // 行业地址
        String GET_INDUSTRY_SHOW = BASE_API + "/industryShow";
        //行业详情
        String GET_INDUSTRY_DETAIL = BASE_API + "/industryDetail";
        //服务商列表
        String PROXY_LIST_URL = BASE_API + "/proxyList";
        //btService
        String GET_BT_SERVICE = BASE_API + "/btService";
        //检测推荐码
        String CHECKED_AGENTS_CODE = BASE_API + "/checkProxyCode";


    }

    /**
     * 美容师工作时间
     */
    interface WorkTime {
        /**
         * Because WorkTime declares its own BASE_API, any member added here starts from the
         * relative prefix WorkTime rather than from the versioned base, with no qualifier needed.
         */
        String BASE_API = "WorkTime";
        // 预约时间设定
        String GET_WORK_TIME = BASE_API + "/getWorkTime";
        // 验证预约时间是否存在
        String CHECK_WORK_TIME = BASE_API + "/checkWorkTime";
    }

    /**
     * 下预约单
     */
    interface Order {
        /**
         * Members built from this value are relative. ORDER_CHANGE_DESCRIPTION is the exception:
         * it joins DOMAIN_URL to a literal /index.php/v1.1.0 segment, so it is absolute and will
         * not follow a change to the version in Api.BASE_API.
         */
        String BASE_API = "Order";
        // 预约App订单
        String ORDER_BESPOKE = BASE_API + "/orderBespoke";
        // 预约支付成功
        String PAY_SUCCESS_SHOW = BASE_API + "/paySuccessShow";
        // 待支付订单
        String NO_PAY_ORDER = BASE_API + "/nopayOrder";
        // 待支付订单支付
        String NO_PAY_SHOW = BASE_API + "/noPayShow";
        // 检查登录
        String CHECK_LOGIN = BASE_API + "/checkLogin";
        //获取会员信息
        String GET_MEMBER_ORDER_INFO = BASE_API + "/memberOrderShow";
        //提交会员订单
        String POST_SUBMIT_MEMBER_ORDER = BASE_API + "/submitMemberOrder";
        //变更规则描述
        String ORDER_CHANGE_DESCRIPTION = DOMAIN_URL + "/index.php/v1.1.0/Rule/orderChange";

    }

    /**
     * Payment endpoints kept apart from Order, with every member a relative path under OrderPay/.
     */
    interface OrderPay {
        /**
         * Shadows the outer base like the other feature groups; for example, GET_PAY_PARAMS
         * resolves to OrderPay/getPayParams.
         */
        String BASE_API = "OrderPay";
        // 获取支付参数接口
        String GET_PAY_PARAMS = BASE_API + "/getPayParams";
        // 待支付订单列表
        String NOT_PAY_ORDER = BASE_API + "/notPayOrder";
        // 支付订单
        String PAY_ORDER = BASE_API + "/payOrder";
        // 验证钱包支付密码
        String WALLET_PAY_CHECK = BASE_API + "/walletPayCheck";
    }

    /**
     * 收藏接口
     */
    interface collect {
        /**
         * The interface is named collect in lower case, so callers write Api.collect.DO_COLLECT.
         * Its paths start with the capitalised Collect, giving Collect/collect and
         * Collect/collectList.
         */
        String BASE_API = "Collect";
        // 收藏接口
        String DO_COLLECT = BASE_API + "/collect";
        // 收藏列表
        String GET_COLLECT_LIST = BASE_API + "/collectList";
    }

    /**
     * 订单
     */
    interface UserOrder {
        /**
         * Relative paths under UserOrder/. GET_ORDER_DETAIL and DO_DETELE_OR_CANCLE point at
         * different actions, orderShow and cancelOrder.
         */
        String BASE_API = "UserOrder";
        // 订单列表
        String GET_ORDER_LIST = BASE_API + "/orderList";
        // 订单详情或取消订单
        String GET_ORDER_DETAIL = BASE_API + "/orderShow";
        // 取消or删除确认
        String DO_DETELE_OR_CANCLE = BASE_API + "/cancelOrder";
        // 申请退款
        String GET_REFUN_INFO = BASE_API + "/applyRefund";
        // 退款详情
        String GET_REFUN_DETAIL = BASE_API + "/refundShow";
        //个人中心订单信息提示
        String ORDER_MESSAGE_DOT = BASE_API + "/checkOrder";
    }


    /**
     * 个人中心
     */
    interface UserInfo {
        /**
         * The path prefix here is User, while the interface named User uses Login. So Api.User
         * paths start with Login/ and Api.UserInfo paths start with User/, which is easy to mix up
         * when adding members.
         */
        String BASE_API = "User";

        // 获取个人、钱包信息
        String MINE_DATA = BASE_API + "/userInfo";
        // 通知美颜首页刷新接口
        String NOTIY_MINE = BASE_API + "/changeHeadImg";
        // 获取规则
        String GET_RULE = BASE_API + "/getRule";
        // 设置用户名
        String SET_USER_NAME = BASE_API + "/changeName";
        // 取币记录
        String GET_USER_PACK_RECORD = BASE_API + "/usePkRecord";
        // 取币
        String GET_USER_PACK = BASE_API + "/userPackage";
        // 是否是会员
        String GET_MEMBER_CARD = BASE_API + "/memberCard";
        // 意见反馈
        String UPLOAD_OPINION = BASE_API + "/opinion";
        //检查旧密码是否正确
        String CHECK_OLD_PWD = BASE_API + "/checkOldPsw";
        //保存新密码
        String CHENGE_PWD = BASE_API + "/chengePsw";
    }

    /**
     * Mixes two address styles. The first three members are relative under Coupon/. The last three
     * are absolute query URLs on NEW_HTTPS_HOST_URL: two use c=activity and the usage record uses
     * c=user.
     */
    interface Coupon {
        /**
         * Only the relative members read this value; the query-style members do not use it.
         */
        String BASE_API = "Coupon";
        // 获取全部优惠券列表
        String GET_ALL_COUPON_LIST = BASE_API + "/userCoupon";
        // 获取可使用优惠券
        String GET_CAN_USE_COUPON = BASE_API + "/getCanUseCoupon";
        // 获取优惠券统计
        String GET_COUPON_COUNT = BASE_API + "/couponComein";
        // 获取服务优惠券列表
        String COUPON_LIST_URL = NEW_HTTPS_HOST_URL + "c=activity&m=coupon&a=couponEntry";
        //优惠券列表
        String COUPON_FRAGMENT_LIST = NEW_HTTPS_HOST_URL + "c=activity&m=coupon&a=couponList";
        //优惠券使用记录
        String COUPON_USE = NEW_HTTPS_HOST_URL + "c=user&m=scanreceivables&a=internalRecord";
    }

    /**
     * 充值
     */
    interface Recharge {
        /**
         * Every member except GET_USER_WALLET_INFO is relative under Recharge/. That one is an
         * absolute query URL with c=user&m=account&a=get_user_balance.
         */
        String BASE_API = "Recharge";

        // 递币记录
        String GET_MDD_WALLET = BASE_API + "/mddWallet";
        // 消费
        String GET_CONSUMPTION = BASE_API + "/consume";
        // 领取充值回来
        String GET_RECHARGE_RECORD = BASE_API + "/rechargeRecord";
        // 充值活动提示
        String USER_RECHARGE = BASE_API + "/userRecharge";
        // 获取兑换码
        String GET_CONVERT_CODE = BASE_API + "/convertCode";
        // 核对兑换码
        String CHECK_CONVERT_CODE = BASE_API + "/checkConvert";
        // 充值
        String RECHARGE_SUCCESS = BASE_API + "/rechargeSuccess";
        // 设置递币支付密码
        String SET_MDD_PWD = BASE_API + "/setPayPwd";
        // 获取用户钱包信息
        String GET_USER_WALLET_INFO = NEW_HTTPS_HOST_URL + "c=user&m=account&a=get_user_balance";
    }

    /**
     * 商城
     */
    interface Shop {
        // 获取购物车法列表
        String GET_SHOP_ORDER_LIST = MDD_SHOP_HOST + "/Order/lists";
        // 删除购物列表
        String SHOP_DEL_ORDER = MDD_SHOP_HOST + "/Order/del_order";
        // 获取购物列表详情
        String GET_SHOP_ORDER_DETAIL = MDD_SHOP_HOST + "/Order/details";
        //获取用户的优惠券
        String GET_COUPON_SHOP_LIST = "http://shop.shopmall.example/frontend/Coupon/received_list";
        //获取用户已收藏的产品
        String GET_COLLECT_SHOP_LIST = "http://shop.shopmall.example/frontend/User/get_product_collection_list";
        // 确认收货
        String SHOP_CONFIRM_RECEIVE = "http://shop.shopmall.example/frontend/Order/confirm_receive";
        //用户退出
        String SHOP_CHECK_OUT = "http://shop.shopmall.example/frontend/Index/logout";
        //待收货，待付款未读消息
        String SHOP_UNREAD_DOT = "http://shop.shopmall.example/frontend/Order/dot";
        //取消订单原因列表
        String CANCEL_ORDER_REASON_LIST = "http://shop.shopmall.example/frontend/Order/cancel_cause";
        //取消订单
        String CANCEL_ORDER = "http://shop.shopmall.example/frontend/Order/cancel_order";
        // 获取双十一积分
        String FETCH_DOUBLE_INTEGRAL_LIST = "http://shop.shopmall.example/frontend/hot_sale/getproduct";
    }

    /**
     * 分享送红包
     */
    interface SharePolite {
        // 领取红包弹窗
        String SHARE_POLITE = BASE_API + "Red/getRed";
        /**
         * SharePolite declares no BASE_API, so BASE_API here is Api.BASE_API. Since that value
         * ends with a slash, Red/... is appended directly and both members come out as absolute
         * versioned URLs, unlike the relative paths most groups build. Adding a local BASE_API to
         * SharePolite would quietly change both members.
         */
        String SHARE_SUCEESS_NOTIFY = BASE_API + "Red/oldUserSuccessShare";
    }

    /**
     * 课堂
     */
    interface Classroom {
        // 获取课堂分类
        String CLASS_ROOM_CATEGORY = "http://cms.cmsportal.example/index.php/ClassroomCat/catList";
    }

    /**
     * 合伙人系统
     */
    interface Partner {
        // 获取退出登录
        String SIGN_OUT = PARTNER_URL + "/LoginRequest/outLogin";
        // 提交评论
        String COMMIT_COMMENT = PARTNER_URL + "/Comment/actionComment";
        // 查看评价
        String LOOK_COMMENT_DETAIL = PARTNER_URL + "/Comment/detailComment";

    }

    /**
     * 留评模块
     */
    interface Comment {
        /**
         * Relative paths under Comment/. The Partner interface also has a comment endpoint, but it
         * is built on PARTNER_URL, a different host.
         */
        String BASE_API = "Comment";
        //提交评论
        String UPLOAD_COMENT = BASE_API + "/orderComment";
        // 获取评论
        String GET_COMMENT_DETAIL = BASE_API + "/orderCommentShow";
        // 评论列表
        String USER_COMMENT_LIST = BASE_API + "/commentList";
    }

    /**
     * 递币快些
     */
    interface Deecoin {
        /**
         * Built from a full literal rather than Api.BASE_API, so these addresses are absolute, and
         * a change to the outer base or its version segment does not reach them. Each member
         * appends a slash-led action to this value.
         */
        String DEECOIN_BASE_API = "https://o2o.shopmall.example/index.php/v1.1.0/" + "/Dcoin";
        // 递币快些
        String DEECOIN_USER_INFO = DEECOIN_BASE_API + "/DcoinInfo";
        // 递币列表
        String DEECOIN_LIST_URL = DEECOIN_BASE_API + "/DcoinList";
        // 充值
        String DEECOIN_ENCHARGE_URL = DEECOIN_BASE_API + "/DcoinRechargeInfo";
        //充值订单提交
        String DEECOIN_CHARGE_CONFIRM_URL = DEECOIN_BASE_API + "/orderDcoin";
        //兑换递币积分排行榜
        String DEECOIN_INTEGRAL_TOP_URL = DEECOIN_BASE_API + "/getIntegralTop";
        //兑换递币积分记录
        String DEECOIN_INTEGRAL_LIST_URL = DEECOIN_BASE_API + "/getIntegralList";
    }

    /**
     * 代理模块
     */
    interface Proxy {
        /**
         * Proxy declares no BASE_API of its own, so this reads Api.BASE_API and gives an absolute
         * versioned prefix ending in Proxy, with no slash after it. Members then add /action; for
         * example, GENERATE_PROXY_INVITATION_CODE ends in Proxy/generateProxyCode.
         */
        String PROXY_BASE_API = BASE_API + "Proxy";

        //生成代理推荐码
        String GENERATE_PROXY_INVITATION_CODE = PROXY_BASE_API + "/generateProxyCode";

        // 绑定城市
        String PROXY_BINDING_CITY = PROXY_BASE_API + "/bindingCity";

        // 获取服务分享js路径
        String GET_SERVICE_SHARE_URL = PROXY_BASE_API + "/getServiceShareUrl";

        // 服务商订单列表
        String PROXY_FRIEND_ORDER_LIST = PROXY_BASE_API + "/friendOrderList";

        // 代理收益列表
        String AGENTS_INCOME = PROXY_BASE_API + "/agentMyProfit";

        // 获取代理拥有的城市
        String PROXY_GET_PROXY_CITY = PROXY_BASE_API + "/getProxyCity";

        // 推荐的代理列表
        String RECOMMEND_PROXY_LIST = PROXY_BASE_API + "/recommendProxyList";

        // 代理分享列表
        String PROXY_SHARE_LIST = PROXY_BASE_API + "/proxyShareList";

        //美容院招募好友列表
        String PROXY_FRIEND_LIST = PROXY_BASE_API + "/proxyFriendList";

        //展示平台代理信息
        String PLATFORM_PROXY_INFO = PROXY_BASE_API + "/platformProxyInfo";

        //代理下属美容院收益列表
        String PROXY_SHOP_INCOME_LIST = PROXY_BASE_API + "/agentDownBeauty";
    }

    /**
     * 会员模块：主要分为减免恢复页，充值页，美丽拿，邀请有礼等
     */
    interface Member {
        //支持详情
        String MEMBER_BENEFITS_DETAIL = DOMAIN_URL + "/index.php/v1.1.0/Member/platformMemberInfo";
        // 大额会员服务和美容规章制度
        String MEMBER_LEVEL_SHOW = DOMAIN_URL + "/index.php/v1.1.0/Member";
        // 大额会员详情
        String MEMBER_DETAIL_URL = NEW_HTTPS_HOST_URL + "c=user&m=member&a=memberDetail";
        // 推广有奖介绍
        String MEMBER_PROMOTION = DOMAIN_URL + "/index.php/v1.1.0/Member/spreadMember";
        // 领取大额会员
        String MEMBER_BINDING_CARD_URL = DOMAIN_URL + "/index.php/v1.1.0/Member/memberBindingCard";
        // 根据好友申请查询是否是会员
        String MEMBER_BIG_BENEFIT_URL = DOMAIN_URL + "/index.php/v1.1.0/Member/memberGiftModel";
        // 邀请有礼
        String MEMBER_SHARE_TO_EARN = DOMAIN_URL + "/index.php/v1.1.0/Member/memberShareList";
        // 会员分享列表
        String MEMBER_SHARE_LIST = DOMAIN_URL + "/index.php/v1.1.0/Member/memberShareList";
        // 好友申请列表
        String MEMBER_PRESENT_RECORD_LIST = DOMAIN_URL + "/index.php/v1.1.0/Member/memberWithdrawals";
        // 会员服务
        String MEMBER_ALL_BENEFIT = DOMAIN_URL + "/index.php/v1.1.0/Member/memberModelList";
        // 会员说明
        String URL_MEMBER_LEVEL = DOMAIN_URL + "/index.php/v1.1.0/Member/memberLevelShow";
        // 减免恢复
        String MEMBER_FAKE_FREE_URL = NEW_HTTPS_HOST_URL + "c=user&m=member&a=overlord";
        // 会员个人中心
        String MEMBER_PERSONAL_CENTER = NEW_HTTPS_HOST_URL + "c=member&m=index";
        //会员申请列表
        String MEMBER_FRIEND_LIST = NEW_HTTPS_HOST_URL + "c=member&m=index&a=mycommunity";
        //查看信息展示并提交申请（点击立即开通时）
        String MEMBER_SHOW_INFO = NEW_HTTPS_HOST_URL + "c=member&m=buy&a=showitem";
        //生成大额购买会员订单
        String MEMBER_GENERATE_BUY_ORDER = NEW_HTTPS_HOST_URL + "c=member&m=order&a=order_submit";
        //业绩提成文案
        String MEMBER_MERCHANT_COMMISSION = NEW_HTTPS_HOST_URL + "c=member&m=index&a=reduce_radio_show";
        //商户申请提交
        String MEMBER_MERCHANT_SUBMIT_APPLY = NEW_HTTPS_HOST_URL + "c=member&m=index&a=merchant_apply_submit";
        //商户申请列表
        String MEMBER_APPLY_SHOW = NEW_HTTPS_HOST_URL + "c=member&m=index&a=merchant_apply_show";
        //商户申请详情
        String MEMBER_MERCHANT_SUBMIT_DETAIL = NEW_HTTPS_HOST_URL + "c=member&m=index&a=merchant_apply_detail";
        //金钻申请列表
        String MEMBER_APPLY_REFUND = NEW_HTTPS_HOST_URL + "c=member&m=index&a=apply_refund_member";
        //午幕来电申请列表
        String MEMBER_REFUND_DETAIL = NEW_HTTPS_HOST_URL + "c=member&m=index&a=member_refund_detail";
        //一卡通开通或续费
        String MEMBER_ONE_CARD = DOMAIN_URL + "/index.php/v1.1.0/Member/fastCardDetail";
        //获取申请邮费页
        String MEMBER_V_SHAPING = DOMAIN_URL + "/index.php/v1.1.0/Member/freePlastic";
        //邮寄申请页
        String APPLY_POSTAL_URL = DOMAIN_URL + "/index.php/v1.1.0/Member/applyPostal";
        //检查银行卡信息
        String CHECK_BANK_CARD_MESSAGE_URL = DOMAIN_URL + "/index.php/v1.1.0/Member/applyPostalShow";
        //金钻领取信息填写页
        String JUDGE_MEMBER_DEPOSIT_CARD_URL = DOMAIN_URL + "/index.php/v1.1.0/Member/memberCardShow";
        //金钻生成升级续费订单
        String MEMBER_UPGRADE_RENEW_ORDER = NEW_HTTPS_HOST_URL + "c=member&m=order&a=member_upgrade_renew";
        //午幕利筹任务未完成时推广有奖申请展示
        String MEMBER_SHARE_EARN = DOMAIN_URL + "/index.php/v1.1.0/Member/shareMakeMoney";
        //双十一会员优惠活动
        String MEMBER_DOUBLE_INTEGRAL = DOMAIN_URL + "/index.php/v1.1.0/Member/dcoinShop";
        // 我的提成
        String MEMBER_MY_INCOME = NEW_HTTPS_HOST_URL + "c=member&m=order&a=member_profit";
        // 服务店收益
        String INCOME_STORE = DOMAIN_URL + "/index.php/v1.1.0/Member/corpIncome";

        /**
         * Shares c=user&m=redpack with RED_ENVELOPE.GET_CONSUMER_RED_ENVELOPE_REWARD and
         * LUR_ORDER.RELEASED_MDD_REDENVELOPR; the three differ only in the action a.
         */
        String RED_ENVELOPE_BUY_MEMBER = NEW_HTTPS_HOST_URL + "c=user&m=redpack&a=buymember";

    }

    /**
     * 服务店入驻
     */
    interface BusinessesStationed {
        // 入驻接口
        String BUSINESS_STATIONED = DOMAIN_URL+"/index.php/v1.1.0/StoreJoin";

        // 店铺入驻申请列表
        String BUSINESS_APPLICATION_LIST = BUSINESS_STATIONED+"/applyStoreJoin";

        //店铺入驻申请详情
        String BUSINESS_APPLY_DETAIL = BUSINESS_STATIONED+"/applyDetail";

        //检测店铺入驻状态
        String BUSINESS_APPLY_STATE = BUSINESS_STATIONED+"/checkToExamine";

        //检查店铺是否可以入驻
        String CHECK_BUSINESS_SETTLED_STATE = BUSINESS_STATIONED + "/checkFirstJoin";

        //检查邀请码
        String CHECK_INVITATION_CODE = BUSINESS_STATIONED + "/checkJoinCode";

        //提交申请
        String COMMIT_BUSINESS_APPLY = BUSINESS_STATIONED + "/postApplyJoin";
    }

    /**
     * 代理
     */
    interface AgentApi {

        /**
         * Its query starts with c=daili, which is the whole query of AGENT_INCOME_IDENTITY. A
         * prefix test against AGENT_INCOME_IDENTITY would therefore also match this URL and every
         * other c=daili URL, so whole URLs must be compared to tell them apart.
         */
        String AGENT_LIST = NEW_HTTPS_HOST_URL + "c=daili&a=next";
        //提交代理
        String AGENT_INCOME_IDENTITY = NEW_HTTPS_HOST_URL + "c=daili";

        //提交代理Detail
        String AGENT_INCOME_FILTER = NEW_HTTPS_HOST_URL + "c=agent&m=logs&a=ck_filter";
        //提交代理Detail
        String AGENT_INCOME_DETAIL = NEW_HTTPS_HOST_URL + "c=daili&m=logs&a=ck";
        //我的收益
        String AGENT_MY_INCOME = NEW_HTTPS_HOST_URL + "c=daili&m=withdraw";
        //提交现金
        String AGENT_WITHDRAW_REQUEST = NEW_HTTPS_HOST_URL + "c=daili&m=withdraw&a=withdraw";
        //提交现金页面
        String AGENT_WITHDRAW_INFO = NEW_HTTPS_HOST_URL + "c=daili&m=withdraw&a=withdrawpage";
        //申请代理
        String AGENT_APPLICATION_LIST = NEW_HTTPS_HOST_URL + "c=daili&m=recruit&a=list";
        //申请代理退款审核列表
        String AGENT_APPLICATION_RESULT_DETAIL = NEW_HTTPS_HOST_URL + "c=daili&m=recruit&a=detail";

        //审核详情
        String AGENT_REVIEW_DETAIL = NEW_HTTPS_HOST_URL + "c=daili&a=detail";
        //审核禁用
        String AGENT_REVIEW_DISABLE = NEW_HTTPS_HOST_URL + "c=agent&a=verify_close";
        //审核开启
        String AGENT_REVIEW_ENABLE = NEW_HTTPS_HOST_URL + "c=agent&a=verify_open";
        //审核通过
        String AGENT_REVIEW_PASS = NEW_HTTPS_HOST_URL + "c=agent&a=verify_y";
        //审核拒绝
        String AGENT_REVIEW_REFUSE = NEW_HTTPS_HOST_URL + "c=agent&a=verify_n";

        /**
         * The query c=daili&m=recruit&a=invitemer is itself a prefix of the query in
         * O2O_INVITE_BUSINESS_DETAIL, so a startsWith test for this list URL would also accept the
         * detail URL.
         */
        String O2O_INVITE_BUSINESS_LIST = NEW_HTTPS_HOST_URL + "c=daili&m=recruit&a=invitemer";

        /**
         * Uses the same c=daili&m=recruit pair as AGENT_APPLICATION_LIST and
         * AGENT_APPLICATION_RESULT_DETAIL, with action invitemer_detail.
         */
        String O2O_INVITE_BUSINESS_DETAIL = NEW_HTTPS_HOST_URL + "c=daili&m=recruit&a=invitemer_detail";


    }
    //微信提现
    interface WEIXIN_WITHDRAW {
        /* 微信红包账户审核授权地址 */
        String GET_WEIXIN_AUTHORIZATION = NEW_HTTPS_HOST_URL + "c=user&m=wechat&a=wechatwtgate";
        /* 添加微信审核 中间销毁页地址   */
        String ADD_WEIXIN_VERIFIED = NEW_HTTPS_HOST_URL + "c=user&m=wechat&a=realname";
        /* 获取微信用户信息接口地址     */
        String GET_WEIXIN_USER_INFO = NEW_HTTPS_HOST_URL + "c=user&m=wechat&a=auth";
    }
    // 提现至支付宝
    interface ZHIFUBAO_WITHDRAW{
        // 获取支付宝授权地址接口
        String GET_ZHIFUBAO_AUTHORIZATION = NEW_HTTPS_HOST_URL + "c=user&m=alipay&a=alipaywtgate";
        // 添加审核中转页
        String ADD_ZFB_VERIFIED = NEW_HTTPS_HOST_URL + "c=user&m=alipay&a=realname";
        // 获取短信验证码接口
        String GET_SMS_VERIFICATION_CODE = NEW_HTTPS_HOST + "m=sms&a=send";
        // 验证短信验证码接口
        String VERIFY_SMS_VERIFICATION_CODE = NEW_HTTPS_HOST + "m=sms&a=checkverify";
        // 提交提现接口
        String POST_WITHDRAW_ZHIFUBAO = NEW_HTTPS_HOST_URL + "c=user&m=member&a=alipaywithdraw";
        // 获取支付宝用户信息
        String GET_ZHIFUBAO_USER_INFO = NEW_HTTPS_HOST_URL + "c=user&m=alipay&a=userinfoshare";
    }

    /**
     * 分享有礼
     */
    interface LuckyMoney {
        /**
         * The prefix Redpack is relative. These members are separate from the query-style
         * red-envelope URLs that pick c=user&m=redpack on NEW_HTTPS_HOST_URL, even though the
         * words match apart from case.
         */
        String BASE_API = "Redpack";
        // 幸运红包排名列表
        String LUCK_MONEY_RANK_LIST = BASE_API + "/top";
        // 拆红包
        String OPEN_LUCKY_MONEY = BASE_API + "/obtain";
        // 我的最新记录
        String LATEST_RECORD = BASE_API + "/my";
        // 我的拆红包记录列表
        String MY_LUCKY_MONEY_RECORD = BASE_API + "/mylist";
        // 提现介绍
        String WITHDRAW_INTRODUCTION = BASE_API + "/withdrawfirst";
    }

    /**
     * 代理登录，绑定手机
     */
    interface AgentLogin {
        /* 绑定手机号页地址          */
        String BINDING_PHONE_NUMBER_URL = NEW_HTTPS_HOST_URL + "c=user&m=mobile&a=bind";

        /* 微信登录本地页地址          */
        String WECHAT_LOGIN_URL = NEW_HTTPS_HOST_URL + "c=user&m=login&a=wechat";

    }

    /**
     * 步步为赢
     */
    interface StepCountApi {
        /* 获取步步为赢兑换商品列表 */
        String STEP_COUNT_HOME_GOODS_LIST = NEW_HTTPS_HOST_URL + "c=user&m=exchange&a=goodslist";

        /* 获取步数愚人兑换商品列表 */
        String STEP_COUNT_HOME = NEW_HTTPS_HOST_URL + "c=bu";

        /* 步步为赢兑换商品详情 */
        String STEP_COUNT_PRODUCT_DETAIL = NEW_HTTPS_HOST_URL + "c=user&m=exchange&a=goodsdetail";

        /* 步步为赢兑换商品详情 */
        String STEP_COUNT_CHECK_GOODS_DETAIL = NEW_HTTPS_HOST_URL + "c=user&m=order&a=exchangegoods";

        /* 生成步步为赢兑换商品订单 支付前调用 */
        String GENERATE_GOODS_PAY_ORDER = NEW_HTTPS_HOST_URL + "c=user&m=order&a=confirmgoodsorder";

        /* 步步为赢签到接口 */
        String SIGN_STEP_COUNT = NEW_HTTPS_HOST_URL + "c=bu&m=add&a=getreward";

        /* 步步为赢个人分享配置 */
        String SHARE_APPLETS = NEW_HTTPS_HOST_URL + "c=bu&m=share&a=index";

        /* 剩余小步兑换d币 */
        String EXCHANGE_DCOIN =  NEW_HTTPS_HOST_URL + "c=bu&m=exchange&a=dcoin";

        /* 偷小步 */
        String STEP_STEAL =  NEW_HTTPS_HOST_URL + "c=user&m=steal&a=index";

        /* 偷取部分小步 */
        String STEAL_PART_OF_STEPS =  NEW_HTTPS_HOST_URL + "c=user&m=steal&a=get";

        /* 个人主页 */
        String STEP_PERSONAL_HOME_PAGE =  NEW_HTTPS_HOST_URL + "c=user&m=steal&a=personal";

        /* 我的小步排行榜 */
        String MY_STEP_URL =  NEW_HTTPS_HOST_URL + "c=bu&m=logs&a=sponsor";

    }

    /**
     * 我的地址
     */
    interface AddressApi {
        /* 地址列表 */
        String ADDRESS_LIST_URL = NEW_HTTPS_HOST_URL + "c=user&m=address";

        /* 删除地址 */
        String ADDRESS_DELETE_URL = NEW_HTTPS_HOST_URL + "c=user&m=address&a=delete";

        /* 设置默认地址 */
        String SET_DEFAULT_ADDR = NEW_HTTPS_HOST_URL + "c=user&m=address&a=setdefault";

        /* 确认步步为赢兑换订单地址 */
        String STEP_COUNT_CHECK_GOODS_DETAIL = NEW_HTTPS_HOST_URL + "c=user&m=address&a=edit";

        /* 兑换记录 */
        String EXCHANGE_RECORD = NEW_HTTPS_HOST_URL + "c=bu&m=logs&a=exchange";

        /* 好友排行榜删除 */
        String ABANDON_RANKING_LIST_FRIEND = NEW_HTTPS_HOST_URL + "c=bu&m=friends&a=delete";
    }

    /**
     * 二维码扫描支付
     */
    interface QRCodePayApi {
        /* 扫描美疗积分根据店铺二维码获取店铺相关信息 */
        String USER_SCAN_STORE_QRCODE = NEW_HTTPS_HOST_URL + "c=user&m=scanreceivables&a=scanStoreShow";
        /* 生成扫码支付订单    */
        String GENERATE_SCAN_ORDER = NEW_HTTPS_HOST_URL + "c=user&m=scanreceivables&a=createOrder";
        /* 生成普通二维码商户下单 */
        String SUBMIT_NORMAL_QRCODE_ORDER = NEW_HTTPS_HOST_URL + "c=user&m=scanpayment&a=addorder";

        /* 展示冻结金资金详情    */
        String FROZEN_MONEY_INFO = NEW_HTTPS_HOST_URL + "c=user&m=paylogs&a=balanceshow";

        /* 商家轮询接口 */
        String MERCHANT_POLLING_USER_PAY = NEW_HTTPS_HOST_URL + "c=user&m=scanreceivables&a=ask";

        /* 普通二维码用户扫商家二维码进入支付信息展示接口 */
        String USER_PAY_INFO = NEW_HTTPS_HOST_URL + "c=user&m=scanpayment&a=payinfoshow";
        /*用户轮询  */
        String USER_POLLING_MERCHANT_ENTER = NEW_HTTPS_HOST_URL + "c=user&m=scanpayment&a=ask";

        /* 商户用户等待确认界面中间销毁页 */
        String MERCHANT_ENTER_AMOUNT = NEW_HTTPS_HOST_URL + "c=user&m=scanreceivables&a=getmoney";

        /* 选择扫码方式 */
        String CHOOSE_SCAN_WAY = NEW_HTTPS_HOST_URL + "c=user&m=scanreceivables&a=choose_scan_way";
    }

    /**
     * 扫码报名用美丽币支付美疗积分
     */
    interface ScanFastFood{
        /**
         * The other two members use c=user&m=scanreceivables, but this detail URL goes to
         * c=activity&m=scanFastFood.
         */
        String FAST_FOOD_DETAIL = NEW_HTTPS_HOST_URL + "c=activity&m=scanFastFood&a=fastFoodDetail";
        /* 生成美疗积分扫码报名订单 */
        String GENERATE_FAST_FOOD_ORDER = NEW_HTTPS_HOST_URL + "c=user&m=scanreceivables&a=scanActivityCoupon";
        /* 活动未完成，取消支付 */
        String USER_CANCEL_PAY = NEW_HTTPS_HOST_URL + "c=user&m=scanreceivables&a=cancelPay";

    }

    /**
     * 商户扫码相关
     */
    interface Merchant{
        /**
         * All four merchant members use c=scan&m=scanrecharge and differ only in the action a.
         * Moving them to another controller means editing each line.
         */
        String OFFER_LIST = NEW_HTTPS_HOST_URL + "c=scan&m=scanrecharge&a=discountList";
        String OFFER_LIST_DELETE = NEW_HTTPS_HOST_URL + "c=scan&m=scanrecharge&a=detele";
        String OFFER_DETAIL = NEW_HTTPS_HOST_URL + "c=scan&m=scanrecharge&a=discountDetail";
        String OFFER_ADD_UPDATE = NEW_HTTPS_HOST_URL + "c=scan&m=scanrecharge&a=changeData";
    }

    /**
     * LUR2
     */
    interface LUR_ORDER{

        /* 生成数量订单 */
        String GENERATE_AMOUNT_ORDER = NEW_HTTPS_HOST_URL + "c=lur&m=lurorder&a=add_money_order";

        /* 生成插队红包订单 */
        String GENERATE_QUEUE_REDPACKAGE_ORDER = NEW_HTTPS_HOST_URL + "c=lur&m=lurorder&a=create_order";

        /*插队红包获取订单详情 */
        String GET_QUEUE_REDPACKAGE_DETAIL = NEW_HTTPS_HOST_URL + "c=o2o&m=order&a=detail";

        /* 获取Lur子页面列表 */
        String GET_QUEUE_INFO = NEW_HTTPS_HOST_URL + "c=lur&m=lurorder&a=get_list_redpack";

        /* 获取商品的详情 */
        String GOODS_DETAIL = NEW_HTTPS_HOST_URL + "c=lur&m=lurorder&a=goods_detail";

        /*获取商品情况  */
        String PURCHASE_ORDER_GOODS_LIST = NEW_HTTPS_HOST_URL + "c=lur&m=goods&a=index";

        /*获取发票信息 */
        String GET_INVOICE_INFO = NEW_HTTPS_HOST_URL + "c=lur&m=lurorder&a=show_invoice";

        /*获取高铁发票信息 */
        String GET_EXAMINE_INFO = NEW_HTTPS_HOST_URL + "c=lur&m=lurorder&a=get_examine_info";

        /*获取队列信息 */
        String RED_ENVELOPE_HOME_QUEUE_INFO = NEW_HTTPS_HOST_URL + "c=lur";

        /*获取插队红包的订单列表 */
        String GET_QUEUE_REDPACKAGE_ORDER_LIST = NEW_HTTPS_HOST_URL + "c=lur&m=lurorder&a=order_list";

        /* 加速蓝红包 */
        String QUEUE_ACCELERATION = NEW_HTTPS_HOST_URL + "c=lur&a=expedite";

        /* 红包详情 */
        String GET_RED_ENVELOPE_DETAIL = NEW_HTTPS_HOST_URL + "c=lur&a=redpack_detail";

        /* 领取红包 */
        String RECEIVE_RED_ENVELOPE = NEW_HTTPS_HOST_URL + "c=lur&a=obtain";

        /* 提交发票信息 */
        String UPLOAD_INVOICE_INFO = NEW_HTTPS_HOST_URL + "c=lur&m=lurorder&a=upload_invoice";

        /* 红包余额页面 */
        String GET_RED_ENVELOPE_BALANCE_INFO = NEW_HTTPS_HOST_URL + "m=withdraw&a=preview";

        /* 提交红包提现 */
        String POST_RED_ENVELOPE_WITHDRAW = NEW_HTTPS_HOST_URL + "m=withdraw&a=op";

        /* 红包提现记录 */
        String GET_RED_ENVELOPE_WITHDRAW_RECORD = NEW_HTTPS_HOST_URL + "m=withdraw&a=log";

        /* 递币充值记录列表 */
        String GET_SUBSIDY_BILL_DCOIN_RECHARGE_RECORD = NEW_HTTPS_HOST_URL + "c=dm&m=info&a=declaration_order_list";

        /*金币兑换LUR红包  */
        String CONSUMER_GOLD_TURN_RED_ENVELOPE = NEW_HTTPS_HOST_URL + "c=pay&m=consumechangelur&a=detail";

        /*金币兑换LUR红包  */
        String SUBMIT_CONSUMER_GOLD_TURN_RED_ENVELOPE = NEW_HTTPS_HOST_URL + "c=pay&m=consumechangelur&a=change";

        /* 商家提交红包 */
        String RELEASED_MDD_REDENVELOPR = NEW_HTTPS_HOST_URL + "c=user&m=redpack&a=moneyremain";

        /* 确认领取电子券核销信息 */
        String ELECTRON_SHOP_CARD_LIST = NEW_HTTPS_HOST_URL + "c=pay&m=payconsume&a=get_card_succ_list";

        /* 电子券待领取，领取展示 */
        String ELECTRON_RECEIVE_SHOW_INFO = NEW_HTTPS_HOST_URL + "c=pay&m=payconsume&a=get_card_money";

        /* 电子券提交领取 */
        String ELECTRON_SUBMIT_RECEIVE = NEW_HTTPS_HOST_URL + "c=pay&m=payconsume&a=receive_card";

        /* 红包使用说明页 */
        String ACTIVITY_EXPLAIN = NEW_HTTPS_HOST_URL + "c=user&m=scanpayment&a=activity_explain";

    }

    /**
     * 价格需要重复使用的储值卡
     */
    interface STORED_VALUE_CARD{
        /*选择店铺页 */
        String TRANSFER_CARD_FOR_STORE_LIST = NEW_HTTPS_HOST_URL + "c=user&m=account&a=choose_store";

        /*转增储值卡信息展示 */
        String SHOW_TRANSFER_CARD_INFO = NEW_HTTPS_HOST_URL + "c=user&m=account&a=transfer_storvalcard_show";

        /*提交储值卡转增 */
        String TRANSFER_STORED_VALUE_CARD = NEW_HTTPS_HOST_URL + "c=user&m=account&a=transfer_storvalcard";
    }

    /**
     * MLF3.0
     */
    interface MLF{
        /*生成快递单订单，支付前调用 */
        String GENERATE_PURCHASE_ORDER = NEW_HTTPS_HOST_URL + "c=cube&m=order&a=bc_order_submit";

        /*生成申请升级/续期订单，支付前调用 */
        String GENERATE_UPGRADE_ORDER = NEW_HTTPS_HOST_URL + "c=cube&m=order&a=bcuser_upgrade_renew";

        /*查看快递订单 */
        String SHOW_MLF_CARD_INFO = NEW_HTTPS_HOST_URL + "c=cube&m=order&a=bc_order_show";
        /*生成申请升级/续期订单，支付前调用 */
        String MLF_PRIVILEGE_INFO = NEW_HTTPS_HOST_URL + "c=cube&m=index&a=index";

        /*查看收益明细 */
        String MLF_INCOME_DETAIL = NEW_HTTPS_HOST_URL + "c=cube&m=index&a=bcuser_profit";

        /*查看收益明细是否显示 */
        String MLF_INCOME_SHOW = NEW_HTTPS_HOST_URL + "c=cube&m=index&a=bcuser_profit_show";

        /*查看收益明细是否显示 */
        String MLF_TEAM_LIST = NEW_HTTPS_HOST_URL + "c=cube&m=index&a=bc_team_list";

        /*查看高铁审核列表 */
        String MLF_AUDIT_LIST = NEW_HTTPS_HOST_URL + "c=cube&m=medical&a=list";

        /*上传高铁发票信息 */
        String UPLOAD_INVOICE_INFO = NEW_HTTPS_HOST_URL + "c=cube&m=medical&a=add";

        /*修改发票信息 */
        String UPDATE_INVOICE_INFO = NEW_HTTPS_HOST_URL + "c=cube&m=medical&a=update";
        /*高铁发票审批中信息审核  */
        String REVIEW_DETAIL = NEW_HTTPS_HOST_URL + "c=cube&m=medical&a=preview";
    }

    /**
     * O2O模块
     */
    interface O2O_MODULE{
        /* 向微信授权获取美疗积分支付回调商家消费积扣取比例 */
        String GET_CONFIRM_PAY_INFO = NEW_HTTPS_HOST_URL + "c=user&m=scanreceivables&a=get_pay_commission";

        /* o2o订单列表 */
        String O2O_BAIYE_ORDER_LIST = NEW_HTTPS_HOST_URL + "c=o2o&m=order&a=list";

        /* o2o选择服务列表 */
        String O2O_STORE_LIST = NEW_HTTPS_HOST_URL + "c=o2o&a=stolist3";

        /* o2o服务详情 */
        String O2O_STORE_DETAIL = NEW_HTTPS_HOST_URL + "c=o2o&a=stodetail";
    }

    /**
     * 拼团模块
     */
    interface O2O_PINTUAN_MODULE{

        /* 确认拼团支付订单接口 */
        String BAIYE_PINTUAN_CONFIRM_ORDER_INFO = NEW_HTTPS_HOST_URL + "c=o2o&m=ptorder&a=pt_confirm_order";

        /* 生成拼团订单：拼团下订单 */
        String BAIYE_PINTUAN_SUBMIT_ORDER = NEW_HTTPS_HOST_URL + "c=o2o&m=ptorder&a=pt_submit_order";

        /* 开团检测是否拼团成功 */
        String BAIYE_PINTUAN_LAUNCH_CHECK = NEW_HTTPS_HOST_URL + "c=o2o&m=pt&a=launch";

        /* 发起拼团好友列表 */
        String BAIYE_PINTUAN_USER_LIST = NEW_HTTPS_HOST_URL + "c=o2o&m=pt&a=grouplist";

        /* 拼团用户头像列表 */
        String BAIYE_PINTUAN_USER_AVATAR = NEW_HTTPS_HOST_URL + "c=o2o&m=pt&a=userslist";

        /* 分享到好友界面 */
        String BAIYE_PINTUAN_INVITE_FRIEND = NEW_HTTPS_HOST_URL + "c=o2o&m=pt&a=invitefriend";

    }

    /**
     * 百业砍价模块
     */
    interface O2O_BARGAIN_MODULE{
        /*发起砍价 */
        String GENERATE_BARGAIN_REQUEST = NEW_HTTPS_HOST_URL + "c=o2o&m=kj&a=launch";
        /*获取店铺的砍价区列表 */
        String GET_BARGAIN_AREA_LIST = NEW_HTTPS_HOST_URL + "c=o2o&m=promotion&a=index";
        /*赠送阔最多的商品列表 */
        String STORE_FREE_GOODS_MORE_LIST = NEW_HTTPS_HOST_URL + "c=o2o&m=promotion&a=salelist2";
        /*砍价礼品详情 */
        String BAIYE_SEND_BARGAIN_DETAIL = NEW_HTTPS_HOST_URL + "c=o2o&m=promotion&a=detail";
        /*百业砍价用户更多产品列表 */
        String BAIYE_MORE_GOODS_LIST = NEW_HTTPS_HOST_URL + "c=o2o&m=promotion&a=salelist";
        /*我的砍价记录列表 */
        String BAIYE_MY_BARGAIN_LIST = NEW_HTTPS_HOST_URL + "c=o2o&m=kj&a=mylist";
        /*帮砍和自己砍砍刀详情 */
        String BAIYE_BARGAIN_DETAIL = NEW_HTTPS_HOST_URL + "c=o2o&m=kj&a=detail";
        /*百业砍价生成砍价订单 */
        String BAIYE_COMMIT_GOODS_ORDER = NEW_HTTPS_HOST_URL + "c=o2o&m=promotionorder&a=kj_submit_order";
        /*兑换礼品订单 */
        String BAIYE_CONFIRM_ORDER_DETAIL = NEW_HTTPS_HOST_URL + "c=o2o&m=promotionorder&a=kj_confirm_order";
    }

    /**
     * 美丽专享
     */
    interface SENIORITY{
        /*获取美丽专享商品支付信息 */
        String CONFIRM_BUY_SENIORITY = NEW_HTTPS_HOST_URL + "c=user&m=senioritycard&a=get_buy_seniority";

        /*生成购买美丽专享商品的订单 */
        String CREATE_BILL_ORDER = NEW_HTTPS_HOST_URL + "c=user&m=senioritycard&a=create_bill_order";

        /*生成美丽券订单 */
        String GENERATE_SENIORITY_ORDER = NEW_HTTPS_HOST_URL + "c=user&m=senioritycard&a=create_order";

        /* 服务店美丽专享Fragment页显示 */
        String SENIORITY_BEAUTY_LIST = NEW_HTTPS_HOST_URL + "c=user&m=senioritycard&a=seniority_beauty";

    }

    /**
     * 红包模块
     */
    interface RED_ENVELOPE{

        /*服务店提交好友红包页 */
        String GET_RED_BAG_BANK_INFO = NEW_HTTPS_HOST_URL + "c=user&m=wdrlconsumeredpack&a=withdrawpage";

        /*提交好友红包 */
        String POST_CONSUMER_REDENVELOPE_BANKCARD_WITHDRAWAL = NEW_HTTPS_HOST_URL + "c=user&m=wdrlconsumeredpack&a=withdraw";

        /* 获取消费金红包奖励额  */
        String GET_CONSUMER_RED_ENVELOPE_REWARD = NEW_HTTPS_HOST_URL + "c=user&m=redpack&a=info";

    }

    /**
     *递币流水
     */
    interface SUBSIDYBILL{
        /**
         * The rest of SUBSIDYBILL uses c=dm, c=declaration or c=ssale, but this member queries
         * c=medical&m=goods&a=detail.
         */
        String Test_INFO = NEW_HTTPS_HOST_URL + "c=medical&m=goods&a=detail";

        //获取递币流水账户信息
        String SUBSIDY_BILL_MIME_DCOIN = NEW_HTTPS_HOST_URL + "c=dm&m=info&a=my_dcoin";

        //提交冻结递币页地址
        String SUBSIDY_BILL_MINE_DCOIN_FREEZE_COMMIT = NEW_HTTPS_HOST_URL + "c=dm&m=utof&a=tofreeze";

        //获取提交我的递币的值
        String SUBSIDY_BILL_MINE_DCOIN_FREEZE_INFO = NEW_HTTPS_HOST_URL + "c=dm&m=utof";

        //生成美丽币充值递币的订单
        String SUBSIDY_BILL_DCOIN_RECHARGE_PAYORDER = NEW_HTTPS_HOST_URL + "c=dm&m=confirm&a=create_order";

        //生成美丽币充值递币的详情
        String SUBSIDY_BILL_DCOIN_RECHARGE_INFO = NEW_HTTPS_HOST_URL + "c=dm&m=confirm&a=show";

        //转账-转账邀请提交页地址
        String SUBSIDY_BILL_DCOIN_TRANSFER_INVITE = NEW_HTTPS_HOST_URL + "c=declaration&m=trans&a=do";

        //转账完成-提交转账订单金额信息
        String SUBSIDY_BILL_DCOIN_TRANSFER_INVITOR_CONFIRM = NEW_HTTPS_HOST_URL + "c=declaration&m=trans&a=complete";

        //生成收款账户信息
        String SUBSIDY_BILL_DCOIN_TRANSFER_INFO = NEW_HTTPS_HOST_URL + "c=declaration&m=trans&a=confirm";

        //创建转账手续费信息预付款单
        String SUBSIDY_BILL_DCOIN_TRANSFER_FREE_ORDER_INFO = NEW_HTTPS_HOST_URL + "c=declaration&m=trans&a=create_fee_order";

        //我已支付 上传支付凭证
        String SUBSIDY_BILL_DCOIN_TRANSFER_PAYCERTITICATE_UPLOAD = NEW_HTTPS_HOST_URL + "c=declaration&m=trans&a=bvoucher";

        //红利申报转账记录-我邀请他人记录列表
        String SUBSIDY_BILL_RECORD_LIST_InviteTo = NEW_HTTPS_HOST_URL + "c=declaration&m=trans&a=list";

        //红利申报转账记录-他人邀请我记录列表
        String SUBSIDY_BILL_RECORD_LIST_ReceiveInvitation = NEW_HTTPS_HOST_URL + "c=declaration&m=trans&a=rlist";

        //红利申报转账记录-记录详情
        String SUBSIDY_BILL_RECORD_INFO = NEW_HTTPS_HOST_URL + "c=declaration&m=trans&a=detail";

        // 我的德币团队
        String MINE_SUBSIDY_BILL_TEAM_LIST = NEW_HTTPS_HOST_URL + "c=dm&m=info&a=my_team";

        // 我的德币基本信息
        String MINE_SUBSIDY_BILL_INFO = NEW_HTTPS_HOST_URL + "c=dm&m=info&a=index";

        // 导购员中心信息
        String SUBSIDY_BILL_SHOPPING_GUIDER = NEW_HTTPS_HOST_URL + "c=ssale&m=colonel&a=show";

        // 购买导购员订单的信息
        String SUBSIDY_BILL_SHOPPING_GUIDER_PAY_ORDER_INFO = NEW_HTTPS_HOST_URL + "c=ssale&m=colonel&a=create_order";

    }

    /**
     * 新零售模块
     */
    interface OTHER{
        /**
         * The undocumented members from here to NEW_RETAIL_CANCEL_ORDER use two controllers, c=s
         * and c=pifa. Similar names can therefore reach different controllers with the same
         * action: NEW_RETAIL_SUBMIT_TRANSFER uses c=s&m=user&a=balance2wallet, while
         * NEW_RETAIL_TRANSFER_WALLET uses c=pifa&m=balance&a=balance2wallet.
         */
        String NEW_RETAIL_PAYBACK = NEW_HTTPS_HOST_URL + "c=s&m=account&a=index";

        /**
         * Carries only c and m, with no action a, so it is also a prefix of
         * NEW_RETAIL_TRANSFER_SHOW_INFO and NEW_RETAIL_TRANSFER_WALLET. A prefix test on this URL
         * would catch both.
         */
        String NEW_RETAIL_WITHDRAW = NEW_HTTPS_HOST_URL + "c=pifa&m=balance";

        /**
         * Same c=s&m=account as NEW_RETAIL_PAYBACK, with action turnover_list instead of index.
         */
        String NEW_RETAIL_PAYBACK_LIST = NEW_HTTPS_HOST_URL + "c=s&m=account&a=turnover_list";

        /**
         * Pairs with NEW_RETAIL_TRANSFER_INFO: both use c=s&m=user, with actions balance2wallet
         * and b2wpreview. The c=pifa pair below reuses the same two action names under m=balance.
         */
        String NEW_RETAIL_SUBMIT_TRANSFER = NEW_HTTPS_HOST_URL + "c=s&m=user&a=balance2wallet";

        /**
         * Shares c=s&m=order_success with NEW_RETAIL_PAY_SUCCESS_GOODS and uses action
         * order_exchange.
         */
        String NEW_RETAIL_TRANSFER_CASH_VOUCHER = NEW_HTTPS_HOST_URL + "c=s&m=order_success&a=order_exchange";

        /**
         * The preview action b2wpreview under c=pifa&m=balance; NEW_RETAIL_TRANSFER_WALLET below
         * submits with balance2wallet on the same module.
         */
        String NEW_RETAIL_TRANSFER_SHOW_INFO = NEW_HTTPS_HOST_URL + "c=pifa&m=balance&a=b2wpreview";

        String NEW_RETAIL_TRANSFER_WALLET = NEW_HTTPS_HOST_URL + "c=pifa&m=balance&a=balance2wallet";

        /**
         * The shortest query here, c=s alone. It is a prefix of every other c=s URL and also of
         * the c=ssale URLs, such as HOME_MALL_STORE_LIST and
         * SUBSIDYBILL.SUBSIDY_BILL_SHOPPING_GUIDER, so only an exact comparison identifies it.
         */
        String NEW_RETAIL_GOODS_LIST = NEW_HTTPS_HOST_URL + "c=s";

        /**
         * Adds a=detail to the goods query with no m parameter in between.
         */
        String NEW_RETAIL_GOODS_DETAIL = NEW_HTTPS_HOST_URL + "c=s&a=detail";

        /**
         * The query c=s&m=order has no action, so it is also a prefix of the c=s&m=order_success
         * and c=s&m=order_change URLs.
         */
        String NEW_RETAIL_ORDER_LIST = NEW_HTTPS_HOST_URL + "c=s&m=order";

        /**
         * The confirm steps show, preorder and looporder all use c=s&m=confirm and differ only in
         * the action a.
         */
        String NEW_RETAIL_CONFIRM_ORDER = NEW_HTTPS_HOST_URL + "c=s&m=confirm&a=show";

        String NEW_RETAIL_PRE_ORDER = NEW_HTTPS_HOST_URL + "c=s&m=confirm&a=preorder";

        String NEW_RETAIL_TRANSFER_INFO = NEW_HTTPS_HOST_URL + "c=s&m=user&a=b2wpreview";

        String NEW_RETAIL_PAY_SUCCESS_GOODS = NEW_HTTPS_HOST_URL + "c=s&m=order_success&a=pay_success";

        String NEW_RETAIL_LOOP_ORDER = NEW_HTTPS_HOST_URL + "c=s&m=confirm&a=looporder";

        /**
         * Cancellation uses its own module, order_change, rather than order or confirm.
         */
        String NEW_RETAIL_CANCEL_ORDER = NEW_HTTPS_HOST_URL + "c=s&m=order_change&a=cancel";

        /*判断是否可以显示好利商城 */
        String HOME_MALL_STORE_LIST = NEW_HTTPS_HOST_URL + "c=ssale";

        /* 好利商城HomeFragment页 订单列表 */
        String HAOLI_MALL_ORDER_LIST = NEW_HTTPS_HOST_URL + "c=ssale&m=order&a=index";

        /* 好利商城HomeFragment页 配货/自提 */
        String HAOLI_MALL_STATUS_CHANGE = NEW_HTTPS_HOST_URL + "c=ssale&m=order&a=manage_order_status";

        /*代理中心我的收益 */
        String PROXY_MY_INCOME = NEW_HTTPS_HOST_URL + "c=s&m=vip&a=my_profit";

        /* 代理中心个人中心 */
        String PROXY_PERSONAL_CENTER = NEW_HTTPS_HOST_URL + "c=s&m=vip&a=index";

        /* 代理中心推荐代理列表 */
        String PROXY_FRIEND_LIST = NEW_HTTPS_HOST_URL + "c=s&m=vip&a=vip_friends";

        /*代理中心 总收益列表 */
        String PROXY_TOTAL_INCOME_LIST = NEW_HTTPS_HOST_URL + "c=s&m=vip&a=profit_list";

        /* 代理中心 月收益列表 */
        String PROXY_MONTH_INCOME_LIST = NEW_HTTPS_HOST_URL + "c=s&m=vip&a=get_agent_month_settlement";

        /*代理中心 零售收益列表 */
        String PROXY_RETAIL_RECORD_LIST = NEW_HTTPS_HOST_URL + "c=s&m=vip&a=get_user_retail_list";

        /*代理中心 美丽点收益列表 */
        String PROXY_MDD_INCOME_LIST = NEW_HTTPS_HOST_URL + "c=s&m=vip&a=mdd_list";

        /*查看和添加推荐人 */
        String PROXY_VIEW_ADD_REFERRER = NEW_HTTPS_HOST_URL + "c=s&m=vip&a=recommend_vip";
    }

    /**
     * 生活
     */
    interface LIFE {
        /**
         * Members built from this value are relative under Life/. The members after
         * WALLET_DETAIL_LIST switch to absolute query URLs on NEW_HTTPS_HOST_URL under c=member or
         * c=pay, so this group mixes both styles.
         */
        String BASE_API = "Life";
        // 流水明细
        String CASH_FLOW_URL = BASE_API + "/billDetail";
        // 商家检查用户支付
        String CHECK_USER_PAYMENT = BASE_API + "/storeCheckOrder";
        // 用户充值信息展示
        String FREE_RECHARGE_INFO = BASE_API + "/userRechargeInfoShow";
        // 生成扫码充值订单
        String GENERATE_FREE_RCHARGE_ORDER = BASE_API + "/scanRechargeOrder";
        // 生成扫码订单
        String GENERATE_QRCODE_ORDER = BASE_API + "/scancodeOrder";
        // 获取商家二维码
        String GET_LIFE_QECODE = BASE_API + "/getLifeQRcode";
        // 获取收款订单信息
        String GET_MERCHANT_COLLECTION_INFO = BASE_API + "/getOrderInfo";
        // 获取用户二维码
        String GET_USER_QRCODE = BASE_API + "/getUserQRcode";
        // 商家扫码收款
        String MERCHANT_COLLECTION_INFO = BASE_API + "/storeScancode";
        // 商家资料
        String MERCHANT_INFOMATION = BASE_API + "/getLifeStoreData";
        // 商家递币收益
        String MERCHANT_PROFIT = BASE_API + "/storeDcoinList";
        // 商家会员列表
        String MY_DOWNLINE_CUSTOMER_LIST = BASE_API + "/storeMemberList";
        // 订单列表
        String O2O_ORDER_LIST_URL = BASE_API + "/orderList";
        // 一卡通转入提交
        String ONECARD_TRANSFER_COMMIT = BASE_API + "/oneCardInto";
        // 一卡通转入详情
        String ONECARD_TRANSFER_DETAIL = BASE_API + "/oneCardIntoDetail";
        // 用户轮询商家是否已扫码
        String POLLING_CHECK_MERCHANT_SCAN_QRCODE = BASE_API + "/userCheckScancode";
        // 专属钱包列表
        String SPECIALL_MEMBER_CARD_LIST = BASE_API + "/exclusiveWallet";
        // 用户支付信息展示
        String USER_PAY_INFO = BASE_API + "/userPayInfoShow";
        // 钱包子账户明细
        String WALLET_DETAIL_LIST = BASE_API + "/walletChildDetail";

        /* 充值回充次数页 */
        String ONE_CARD_RECHARGE_SHOW = NEW_HTTPS_HOST_URL + "c=member&m=wallet&a=cardpreview";

        /* 一卡通回充次数提交 */
        String ONE_CARD_RECHARGE_SUBMIT = NEW_HTTPS_HOST_URL + "c=member&m=wallet&a=cardop";

        /* 消费金充值信息展示 */
        String ONE_CARD_CONSUMER_GOLD_RECHARGE_SHOW = NEW_HTTPS_HOST_URL + "c=pay&m=payconsume&a=preview";

        /* 提交一卡通消费账户充值 */
        String ONE_CARD_CONSUMER_GOLD_SUBMIT = NEW_HTTPS_HOST_URL + "c=pay&m=payconsume&a=recharge";

        /* 一卡通消费账户展示 */
        String SHOW_ONE_CARD_CONSUMER_GOLD = NEW_HTTPS_HOST_URL + "c=pay&m=payconsume&a=index";

        /* 积分兑换券列表 */
        String GET_REDEMPTION_VOUCHER_INFO = NEW_HTTPS_HOST_URL + "c=pay&m=payexchange&a=index";

        /* 美丽币账户转为递币 */
        String SHOW_MDD_BALANCE_DETAIL = NEW_HTTPS_HOST_URL + "c=pay&m=paymdd&a=index";

        /* 消费积分展示页 */
        String SHOW_TRANSFER_MDD_INFO = NEW_HTTPS_HOST_URL + "c=pay&m=paymdd&a=consume_change_mdd_show";

        /* 提交消费积分转递币请求 */
        String SUBMIT_TRANSFER_MDD_REQ = NEW_HTTPS_HOST_URL + "c=pay&m=paymdd&a=consume_change_mdd";

        /* 美丽币充值页面 */
        String SHOW_MDD_RECHARGE_INFO = NEW_HTTPS_HOST_URL + "c=pay&m=paymdd&a=mddpreview";

        /* 提交美丽币充值 */
        String SUBMIT_MDD_DIGITAL_INTEGRATION = NEW_HTTPS_HOST_URL + "c=pay&m=paymdd&a=mddop";
    }

    /**
     * 免费服务
     */
    interface FreeServer {
        /**
         * A single-member group; FREE_SERVER_LIST resolves to Free/freeList.
         */
        String BASE_API = "Free";
        // 免费服务列表
        String FREE_SERVER_LIST = BASE_API + "/freeList";
    }

    /**
     * 新用户礼包
     */
    interface NerUser {
        /**
         * The relative prefix is NewUserGift. The interface name NerUser is used as written in
         * references, for example Api.NerUser.VERIFY_NEW_USER.
         */
        String BASE_API = "NewUserGift";
        // 新用户确认订单详情
        String NEW_USER_CONFIRM_ORDER_DETAIL = BASE_API + "/newUserOrder";
        // 新用户礼包详情
        String NEW_USER_GIFT = BASE_API + "/giftDetail";
        // 提交新用户订单
        String SUBMIT_NEW_USER_ORDER = BASE_API + "/submitNewUserOrder";
        // 验证是否新用户
        String VERIFY_NEW_USER = BASE_API + "/checkNewUser";
    }

    /**
     * 提现
     */
    interface Withdraw {
        /**
         * MY_WITHDRAW is relative under Withdraw/. WITHDRAW_PROGRESS_DETAIL is absolute and its
         * query has no c parameter, only m=withdraw&a=logdetail, like the withdraw members in
         * LUR_ORDER.
         */
        String BASE_API = "Withdraw";
        // 我的提现
        String MY_WITHDRAW = BASE_API + "/myWithdraw";
        // 提现进度详情
        String WITHDRAW_PROGRESS_DETAIL = NEW_HTTPS_HOST_URL + "m=withdraw&a=logdetail";
    }

    /**
     * 砍价
     */
    interface Bargain {
        /**
         * Relative paths under Bargain/. O2O_BARGAIN_MODULE holds a separate set of bargain URLs
         * in query style on NEW_HTTPS_HOST_URL, and the two groups share no values.
         */
        String BASE_API = "Bargain";
        // 砍价详情
        String BARGAIN_DETAIL = BASE_API + "/bargainDetail";
        // 砍价列表
        String BARGAIN_LIST = BASE_API + "/bargainList";
        // 帮好友砍价
        String HELP_BARGAIN = BASE_API + "/helpFriend";
        // 帮砍列表
        String HELP_BARGAIN_LIST = BASE_API + "/helpBargainList";
        // 发起砍价
        String LAUNCH_BARGAIN = BASE_API + "/launchBargain";
        // 用户砍价列表
        String USER_BARGAIN_DETAIL = BASE_API + "/userBargainList";
    }

    /**
     * 拼团
     */
    interface Pintuan {
        /**
         * Relative paths under Pintuan/, separate from the query-style group-buy URLs in
         * O2O_PINTUAN_MODULE.
         */
        String BASE_API = "Pintuan";
        // 拼团中列表
        String PINTUANING_LIST = BASE_API + "/pintuanIngList";
        // 拼团列表
        String PINTUAN_LIST = BASE_API + "/pintuanList";
        // 拼团导航
        String PINTUAN_NAVIGATION = BASE_API + "/pintuanNav";
        // 邀请拼团
        String PREPARE_PINTUAN = BASE_API + "/invitePintuan";
    }

    /**
     * 秒杀
     */
    interface Seckill {
        /**
         * The value has a capital K, so the paths come out as SecKill/checkSecKill and
         * SecKill/secKillList, whatever the spelling of the interface name Seckill.
         */
        String BASE_API = "SecKill";
        // 检查秒杀状态
        String FETCH_FLASH_SALE_STATUS = BASE_API + "/checkSecKill";
        // 秒杀列表
        String SECKILL_LIST = BASE_API + "/secKillList";
    }

    /**
     * 女神
     */
    interface Goddess {
        /**
         * Every Goddess member is a relative path under Goddess/, made by appending one slash-led
         * action to this value.
         */
        String BASE_API = "Goddess";
        /**
         * The only member here whose name lacks the GODDESS_ prefix; it still resolves under
         * Goddess/, as Goddess/autoGetInfo.
         */
        String GET_INVITER_INFO = BASE_API + "/autoGetInfo";
        String GODDESS_AGENT_DETAIL = BASE_API + "/agentDetail";
        String GODDESS_CHECKED_CODE = BASE_API + "/checkGoddessCode";
        String GODDESS_CHECK_ALIPAY_WEIXIN_PAY = BASE_API + "/checkAgentOrder";
        String GODDESS_CLIENT_INCOME = BASE_API + "/gcustomerBalance";
        String GODDESS_CLIENT_LIST_CHECK = BASE_API + "/chcekGoddessEntry";
        String GODDESS_CLIENT_UPLOAD = BASE_API + "/agentCustomerUpload";
        String GODDESS_CONFIRM_ORDER = BASE_API + "/confirmOrder";
        /**
         * Goddess/customer_pro_detail begins with the whole path of GODDESS_CUSTOMER_LIST,
         * Goddess/customer_pro, so a startsWith check for the list would also match this path.
         */
        String GODDESS_CUSTOMER_DETAIL = BASE_API + "/customer_pro_detail";
        String GODDESS_CUSTOMER_LIST = BASE_API + "/customer_pro";
        String GODDESS_ENTRANCE_LIST = BASE_API + "/goddessComein";
        /**
         * The only name in this group ending in _URL, yet its value is relative like the rest.
         */
        String GODDESS_FRIEND_LIST_URL = BASE_API + "/friend";
        String GODDESS_OFFLINE_SHOP = BASE_API + "/rec_pro";
        String GODDESS_ORDER_SUBMIT = BASE_API + "/goddessOrderSubmit";
        String GODDESS_PERSONAL_CENTER_INCOME = BASE_API + "/money";
        String GODDESS_SUBMIT_AGENT_INFO = BASE_API + "/submitAgentInfo";
        String GODDESS_SURE_SIGNED = BASE_API + "/sureSigned";
    }

    /**
     * 消息
     */
    interface Message {
        /**
         * Both members are relative paths under Message/.
         */
        String BASE_API = "Message";
        // 消息列表
        String GET_MSG_LIST = BASE_API + "/msgList";
        // 未读消息
        String GET_NO_READ_MSG = BASE_API + "/noReadMsg";
    }

    /**
     * 生活秀文章
     */
    interface LifeShow {
        /**
         * Unlike most nested BASE_API values, this one is absolute: it is built on
         * MDD_CMS_HOST_URL, whose trailing slash lets index.php follow directly. Only
         * LIFE_SHOW_LIST appends to it; the other members start again from MDD_CMS_HOST_URL, and
         * GET_QINIU_KEY comes from Base_URL on the main API host instead.
         */
        String BASE_API = MDD_CMS_HOST_URL + "index.php/ArticleCat";
        // 文章预览
        String ARTICLE_PREVIEW = MDD_CMS_HOST_URL + "index.php/Article/preview";
        // 发布文章
        String ARTICLE_PUBLISH = MDD_CMS_HOST_URL + "index.php/Article/add";
        // 获取七牛上传key
        String GET_QINIU_KEY = Base_URL + "Upload/getQNkey";
        // 他赞过的文章列表
        String HIS_LIKE_ARTICLE_LIST = MDD_CMS_HOST_URL + "index.php/user/hisZan";
        // 他发布的文章列表
        String HIS_RELEASE_LIST = MDD_CMS_HOST_URL + "index.php/user/userArticle";
        // 发布文章标签
        String LIFE_RELEASE_ARTICLE_LABLE = MDD_CMS_HOST_URL + "index.php/Article/catList";
        // 帮助中心
        String LIFE_SHOW_HELP_CENTER = MDD_CMS_HOST_URL + "index.php/Help/index";
        // 文章分类列表
        String LIFE_SHOW_LIST = BASE_API + "/catList";
        // 我的文章列表
        String MY_ARTICLE_LIST = MDD_CMS_HOST_URL + "index.php/user/myArticle";
    }
}
