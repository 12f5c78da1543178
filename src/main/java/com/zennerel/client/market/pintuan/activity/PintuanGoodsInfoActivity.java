/*
 * Shows the detail page of a group-buy (pintuan) product, or of a flash-sale product when the
 * "goodsType" extra is 1. initViews sizes the banner and then starts two independent requests.
 * loadData fetches the product, and boundingData fills the banner, title, prices and HTML
 * description. loadPinTuanMember fetches the open groups and fills the member tip and list. Both
 * callbacks write shared fields that the click handlers later read to build the extras for
 * PintuanGoodsCartActivity, with ptWay 0 for buying alone, 1 for starting a group and 2 for
 * joining one.
 */
package com.zennerel.client.market.pintuan.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.market.ShoppingEarnGroup.adapter.ShoppingEarnGroupViewPagerAdapter;
import com.zennerel.client.market.pintuan.adapter.PintuanGoodsMemberAdapter;
import com.zennerel.client.market.pintuan.bean.PintuanGoodsInfoBean;
import com.zennerel.client.market.pintuan.bean.PintuanGoodsPtMemerBean;
import com.zennerel.client.model.net.common_module.BannerCoverEntity;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.dialog.ViewDialog;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import core.base.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class PintuanGoodsInfoActivity  extends BaseRootActivity {

    /**
     * Container handed to the base class load helper, so the loading, finished and failed states
     * are drawn over this view.
     */
    @BindView(R.id.rl_pintuan_goods_loading_view)
    public RelativeLayout rlPintuanGoodsLoadingView;
    @BindView(R.id. rl_pintuan_goods_info_banner)
    public RelativeLayout rlPintuanGoodsInfoBanner; //轮播广告
    @BindView(R.id. vp_pintuan_goods_info_banner)
    public ViewPager vpPintuanGoodsInfoBanner;
    @BindView(R.id. txv_pintuan_goods_info_name)
    public TextView txvPintuanGoodsInfoName;
    @BindView(R.id. txc_pintuan_goods_left_price)
    public TextView txcPintuanGoodsLeftPrice;
    @BindView(R.id. txc_pintuan_goods_right_price)
    public TextView txcPintuanGoodsRightPrice;
    @BindView(R.id. tv_pintuan_goods_orgprice)
    public TextView tvPintuanGoodsOrgprice;
    @BindView(R.id. tv_pintuan_goods_ptprice)
    public TextView tvPintuanGoodsPtprice;
    @BindView(R.id. txv_pintuan_goods_info_store_name)
    public TextView txvPintuanGoodsInfoStoreName;
    @BindView(R.id. txc_pintuan_goods_share_tip)
    public TextView txcPintuanGoodsShareTip;
    @BindView(R.id. txv_pintuan_goods_share_rule)
    public TextView txvPintuanGoodsShareRule;
    @BindView(R.id. rl_pintuan_goods_member_more)
    public RelativeLayout rlPintuanGoodsMemberMore;
    @BindView(R.id.ll_pintuan_goods_member)
    public LinearLayout llPintuanGoodsMember;
    @BindView(R.id.tv_pintuan_goods_info_intro_html)
    public TextView tvPintuanGoodsInfoHtml;

    @BindView(R.id. rv_pintuan_goods_ptmember_list)
    public RecyclerView rvPintuanList;

    @BindView(R.id. ll_op_pintuan_goods_info_orgbuy)
    public LinearLayout llOpPintuanGoodsInfoOrgbuy;

    @BindView(R.id. ll_op_pintuan_goods_info_ptbuy)
    public LinearLayout llPintuanGoodsInfoPtbuy;
    @BindView(R.id. txv_pintuan_op_price_tip)
    public TextView txvPintuanOpPriceTip;
    @BindView(R.id. txv_pintuan_right_price_tip)
    public TextView txvPintuanRightPriceTip;//专享价，秒杀价

    /**
     * Created in initViews before any request is sent; boundingData only appends banner entries to
     * it.
     */
    public ShoppingEarnGroupViewPagerAdapter bannerPagerCardAdapter;
    /**
     * Null or empty until the rules request succeeds; showRule uses this emptiness to choose
     * between opening the dialog and fetching the text.
     */
    public String ptRule; //拼单规则详情

    /**
     * Assigned only after boundingData returns, so it stays null until the detail request
     * succeeds; the buy handlers then skip goodsid and ptWay because the caught exception stops
     * both puts.
     */
    public PintuanGoodsInfoBean goodsInfoBean;

    /**
     * Stays 0 when the extra is missing or not an Integer, because the cast failure is swallowed,
     * so the page then behaves as a normal group-buy product.
     */
    public int goodsType;  //0-普通购物，1-秒杀购物

    /**
     * Filled from the member-list response and read by bindPintuanListData; a failed request
     * leaves it unchanged.
     */
    public List<PintuanGoodsPtMemerBean> goodsPtMemerListBean;


    /**
     * Sets the layout first because every later step touches the bound views, then sizes the
     * banner and starts both network loads.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_pintuan_goods_info,"订单详情");
        setLoadViewHelperForView(rlPintuanGoodsLoadingView);

        try {
            // An absent key or a non-Integer value throws here and leaves goodsType at 0, which
            // selects the normal detail endpoint.
            goodsType=(int)getExtraParameterForKey("goodsType");
        }catch (Exception e){}

        // The loading state stays up until boundingData calls loadHelperShowFinish or the detail
        // request fails.
        loadHelperShowLoading("正在加载...");

        // Forwards every touch on the banner container to the ViewPager, so a swipe anywhere on
        // the banner area pages it.
        rlPintuanGoodsInfoBanner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //将容器上的触摸事件交给轮播图处理
                return vpPintuanGoodsInfoBanner.dispatchTouchEvent(event);
            }
        });

        try {
            //轮播图高度按屏幕宽度计算，计算失败时使用默认高度
            int pxHS=MathCalculate.dpToPx(mContext,180);
            try {
                // Worked through: the ratio 1/1 is 1 and the offset 0dp is 0px, so ds is the
                // screen width and the height equals it. On a 1080px-wide screen the banner
                // becomes 1080px tall, a square. The values pass through MathCalculate as strings,
                // are parsed back as a float and are truncated to int.
                String hs= MathCalculate.divideString("1", "1");
                String b= Integer.toString(MathCalculate.dpToPx(mContext,0));
                String ds= MathCalculate.subtractString(Integer.toString(MathCalculate.getScreenWidth(mContext)),b);
                String newHs= MathCalculate.multiplyString(ds,hs);
                pxHS=Float.valueOf(Float.parseFloat(newHs)).intValue();
            }catch (Exception e){}
            // MATCH_PARENT width with the computed height; this replaces the pager's layout params
            // from the XML.
            RelativeLayout.LayoutParams hsParams =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,pxHS);
            vpPintuanGoodsInfoBanner.setLayoutParams(hsParams);
        }catch (Exception e){
            PrintLog.debug("====");
        }

        bannerPagerCardAdapter=new ShoppingEarnGroupViewPagerAdapter(this);

        vpPintuanGoodsInfoBanner.setAdapter(bannerPagerCardAdapter);
        // Keeps two pages on each side of the current one alive; with clipping off, neighbouring
        // pages can draw outside the pager's bounds.
        vpPintuanGoodsInfoBanner.setOffscreenPageLimit(2);
        vpPintuanGoodsInfoBanner.setClipChildren(false);

        // The two requests are independent and may finish in either order; neither callback waits
        // for the other.
        loadData();
        loadPinTuanMember();
    }

    /**
     * Sends the detail request. The form starts with goodsid and then gets every launch extra as a
     * string, so an extra with the same key overwrites goodsid and a null extra value becomes an
     * empty string. For example, extras {goodsid: "12", goodsType: 1} give the form goodsid=12 and
     * goodsType=1, and the flash-sale endpoint is used.
     */
    @Override
    public void loadData() {
        LinkedHashMap<String, String> fafaFormData=new LinkedHashMap<>();
        try {
            String goodsid=(String)getExtraParameterForKey("goodsid");
            fafaFormData.put("goodsid",goodsid);
        }catch (Exception e){

        }
        try {
            Map<String, Object> sd=getAllExtraParameter();
            for (Map.Entry<String, Object> objectEntry : sd.entrySet()) {
                String key=objectEntry.getKey();
                String val="";
                try {
                    val=objectEntry.getValue().toString();
                }catch (Exception e){}
                fafaFormData.put(key,val);
            }
        }catch (Exception e){}

        String url="";
        try {
            // goodsType 1 selects the flash-sale detail endpoint; any other value, including the
            // default 0, selects the normal one.
            url=goodsType==1?"api/index/msgoodsdetail":"api/index/goodsdetail";
            NetRequestManager.getInstance()
                    .postFormRaw(url, fafaFormData, new NetRequestResponseBeanCallBack<PintuanGoodsInfoBean>() {
                        @Override
                        public void onFailure(NetRequestResponseBean<PintuanGoodsInfoBean> response, @NotNull Exception e) {
                            PrintLog.debug("===");
                            // On failure the loading view shows its failed state and goodsInfoBean
                            // stays null.
                            loadHelperShowFail();
                        }

                        @Override
                        public void onSuccess(NetRequestResponseBean<PintuanGoodsInfoBean> response) {
                        // boundingData runs before goodsInfoBean is assigned, so nothing it calls
                        // can read the field yet.
                        boundingData(response.dataBean);
                        goodsInfoBean=response.dataBean;
                        }
                    });
        }catch (Exception e){}
    }

    /**
     * Builds a fresh vertical list and adapter on each call. It does nothing when the member list
     * is null or empty, which leaves any earlier list in place. valid_time is the response's
     * respTime, passed to the adapter as its current time.
     */
    private void bindPintuanListData(int valid_time){
        if (null!=goodsPtMemerListBean&&goodsPtMemerListBean.size()>0){
            // 拼团列表数据
            PintuanGoodsMemberAdapter adapter=new PintuanGoodsMemberAdapter(new ArrayList<>());
            LinearLayoutManager layoutManager=new LinearLayoutManager(PintuanGoodsInfoActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvPintuanList.setLayoutManager(layoutManager);
            rvPintuanList.setAdapter(adapter);

            adapter.setCurrentTime(valid_time);
            adapter.setLadder(false);//是否阶梯团
            adapter.setNewData(goodsPtMemerListBean);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    PrintLog.debug("===");
                }
            });


            // Tapping an open group's button joins that group through joniPintuaGroup with ptWay
            // 2.
            adapter.setOpItemClickListener(new PintuanGoodsMemberAdapter.PintuanGoodsClickListener() {
                @Override
                public void onItemClick(PintuanGoodsPtMemerBean data) {
                    PrintLog.debug("===");
                    joniPintuaGroup(data);
                }
            });
        }
    }




    /**
     * Fills the page from the detail response. The first block ends loading and fills the banner;
     * if it throws, for example on a null dataBean, the method returns before any name or price is
     * set. The later blocks each catch their own failure, so a missing title does not stop the
     * prices from showing.
     */
    private void boundingData(PintuanGoodsInfoBean dataBean){
        String goodsName="";
        try {
            //加载完成
            loadHelperShowFinish();
            List<String> imgs=dataBean.images;
            // Flash-sale products use the banner list and all others use the images list.
            List<String> roundImg=goodsType==1?dataBean.banner:dataBean.images;
            if (null!=roundImg&&roundImg.size()>0){

                List<BannerCoverEntity> bannerData=new ArrayList<>();
                for (String i:roundImg){
                    BannerCoverEntity bd=new BannerCoverEntity();
                    bd.url=i;
                    if (!i.startsWith("http")){
                        bd.url="http://"+i;
                    }else{
                        bd.url=i;
                    }
                    bannerData.add(bd);
                }
                // Appends to the adapter without clearing it first.
                bannerPagerCardAdapter.addAll(bannerData);
            }
        }catch (Exception e){
            return;
        }

        try {
            if (goodsType==1){
                // Titles longer than six characters become their first seven characters plus
                // "...". A 10-character title becomes 7 characters and "...", and a 6-character
                // title is kept whole. Flash-sale data keeps its title under goods, while normal
                // data keeps it at the top level.
                if (dataBean.goods.title.length()>6){
                    goodsName=dataBean.goods.title.substring(0,7)+"...";
                }else{
                    goodsName=dataBean.goods.title;
                }
                txvPintuanRightPriceTip.setText("秒杀价:");
                txvPintuanOpPriceTip.setText("秒杀购买");
                // Flash-sale items show only the single-buy button, relabelled as the flash-sale
                // purchase.
                llOpPintuanGoodsInfoOrgbuy.setVisibility(View.VISIBLE);
                llPintuanGoodsInfoPtbuy.setVisibility(View.GONE);
            }else{
                if (dataBean.title.length()>6){
                    goodsName=dataBean.title.substring(0,7)+"...";
                }else{
                    goodsName=dataBean.title;
                }
            }
            // The title bar gets the shortened name. If the title is null, goodsName stays empty
            // for the name view below.
            getTitleBar().setTitle(goodsName);
        }catch (Exception e){}

        try {
            txvPintuanGoodsInfoName.setText(goodsName);   //名称

            //参考价格 秒杀商品为原价
            String refence_price="";   //参考价格
            // For flash-sale goods the left price comes from goods.yprices and the second price
            // view shows prices. For normal goods they show yprices and sprices. Any empty field
            // shows "¥ 0.00".
            if (goodsType==1){
                refence_price=!TextUtils.isEmpty(dataBean.goods.yprices)?"¥ "+dataBean.goods.yprices:"¥ 0.00";
                txcPintuanGoodsLeftPrice.setText(refence_price);
                refence_price=!TextUtils.isEmpty(dataBean.prices)?"¥ "+dataBean.prices:"¥ 0.00";
            }else{
                refence_price=!TextUtils.isEmpty(dataBean.yprices)?"¥ "+dataBean.yprices:"¥ 0.00";
                txcPintuanGoodsLeftPrice.setText(refence_price);
                refence_price=!TextUtils.isEmpty(dataBean.sprices)?"¥ "+dataBean.sprices:"¥ 0.00";
            }
            tvPintuanGoodsOrgprice.setText(refence_price);

            //售价
            String pt_price="¥ 0.00";
            // The group or flash-sale price always comes from the top-level prices field and goes
            // to both the header price and the buy-bar price.
            pt_price=!TextUtils.isEmpty(dataBean.prices)?"¥ "+dataBean.prices:"¥ 0.00";
            txcPintuanGoodsRightPrice.setText(pt_price);
            tvPintuanGoodsPtprice.setText(pt_price);


            // Fixed store name, not taken from the response.
            txvPintuanGoodsInfoStoreName.setText("示例直营店");

            //商品描述
            String content=goodsType==1?dataBean.goods.content:dataBean.content;
            // A null description becomes empty so HtmlUtils always receives a string.
            content=!TextUtils.isEmpty(content)?content:"";
            HtmlUtils htmlUtils=new HtmlUtils(mContext);
            htmlUtils.setHtml(tvPintuanGoodsInfoHtml,content);

        }catch (Exception e){
        }
    }

    /**
     * Login is checked before either purchase path; a tap without login opens the login screen and
     * goes no further.
     */
    @OnClick({R.id.ll_op_pintuan_goods_info_orgbuy,//单独购买
            R.id.ll_op_pintuan_goods_info_ptbuy,//拼团购买
            R.id.tv_pintuan_goods_ptmember,
            R.id.txv_pintuan_goods_share_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_op_pintuan_goods_info_orgbuy:
                //单独购买
                if (!LoginController.isLogin()){
                    LoginAty.start(mContext);
                    return;
                }
                try {
                    LinkedHashMap<String, Object> extraDatas =new LinkedHashMap<String, Object>();
                    try {
                        // Throws while the detail is not loaded, since goodsInfoBean is null; both
                        // puts are then skipped and the cart page gets only the launch extras.
                        extraDatas.put("goodsid",goodsInfoBean.id);
                        // ptWay 0 marks buying alone.
                        extraDatas.put("ptWay",0);
                    }catch (Exception e){

                    }
                    try {
                        // Launch extras are added after goodsid and ptWay, so an incoming extra
                        // with either key replaces the value set above.
                        extraDatas.putAll(getAllExtraParameter());
                    }catch (Exception e){}
                    start(mContext,extraDatas,PintuanGoodsCartActivity.class);
                }catch (Exception e){}
                break;
            case R.id. ll_op_pintuan_goods_info_ptbuy:
                //拼团购买
                if (!LoginController.isLogin()){
                    LoginAty.start(mContext);
                    return;
                }
                try {
                    LinkedHashMap<String, Object> extraDatas =new LinkedHashMap<String, Object>();
                    try {
                        extraDatas.put("goodsid",goodsInfoBean.id);
                        // ptWay 1 marks starting a group purchase.
                        extraDatas.put("ptWay",1);
                    }catch (Exception e){

                    }
                    try {
                        extraDatas.putAll(getAllExtraParameter());
                    }catch (Exception e){}
                    start(mContext,extraDatas, PintuanGoodsCartActivity.class);
                }catch (Exception e){}
                break;
            // Only shows a toast; no list is opened.
            case  R.id.tv_pintuan_goods_ptmember://更多拼团
                showShortToast("拼团列表");
                break;
            case  R.id.txv_pintuan_goods_share_rule:
                // Shows the cached rules, or fetches them first when none are cached.
                showRule(view);
                break;

        }
    }

    private void showPintuanMoreUserListDialog(long goodsid){
    }

    /**
     * Requests the open groups for this product. It returns without a request when goodsid is
     * missing or empty, so the member section then stays as the layout defines it.
     */
    private void loadPinTuanMember(){
        String goodsid="";
        LinkedHashMap<String, String> fafaFormData=new LinkedHashMap<>();
        try {
            goodsid=(String)getExtraParameterForKey("goodsid");
            fafaFormData.put("goodsid",goodsid);
        }catch (Exception e){

        }

        if (TextTool.isEmpty(goodsid)){
            return;
        }

        NetRequestManager.getInstance()
                .postFormRaw("api/index/pinglist", fafaFormData, new NetRequestResponseBeanCallBack<List<PintuanGoodsPtMemerBean>>() {
                    @Override
                    public void onFailure(NetRequestResponseBean<List<PintuanGoodsPtMemerBean>> response, @NotNull Exception e) {
                        try {
                            PrintLog.debug("response");
                        }catch (Exception ep){}
                    }

                    @Override
                    public void onSuccess(NetRequestResponseBean<List<PintuanGoodsPtMemerBean>> response) {
                        try {
                            // The field is set before binding so bindPintuanListData reads the
                            // same list that boundPtMember counts.
                            goodsPtMemerListBean=response.dataBean;
                            PrintLog.debug("response");
                            //绑定参与拼团人数
                            boundPtMember(response.dataBean);
                            //绑定拼团列表
                            bindPintuanListData(response.respTime);
                        }catch (Exception e){}
                    }
                });
    }

    /**
     * The member tip is hidden by default and shown only for a non-empty list; three groups, for
     * example, give "3人在拼单可直接拼单". A null list throws inside the try and leaves the tip hidden.
     */
    private void boundPtMember(List<PintuanGoodsPtMemerBean> dataList){
        //绑定拼团人数
        llPintuanGoodsMember.setVisibility(View.GONE);
        try {
            if (dataList.size()>0){
                String message = dataList.size()+ "人在拼单可直接拼单";
                txcPintuanGoodsShareTip.setText(message);  //设置拼单信息
                llPintuanGoodsMember.setVisibility(View.VISIBLE);
            }else{
                llPintuanGoodsMember.setVisibility(View.GONE);
            }
        }catch (Exception e){}
    }




    /****
     * adapter item 点击事件 加入拼团
     * @param itemData
     */
    private void joniPintuaGroup(PintuanGoodsPtMemerBean itemData){
        try {
            //直接参与
            LinkedHashMap<String, Object> extraDatas =new LinkedHashMap<String, Object>();

            try {
                // Joining sends the chosen group's activeid with ptWay 2 instead of a goodsid;
                // launch extras are added afterwards and win on any shared key.
                extraDatas.put("activeid",itemData.activeid);
                extraDatas.put("ptWay",2);
            }catch (Exception e){

            }
            try {
                extraDatas.putAll(getAllExtraParameter());
            }catch (Exception e){}
            start(mContext,extraDatas, PintuanGoodsCartActivity.class);

        }catch (Exception e){}
    }

    /*******
     * 加载拼团规则
     */
    private void loadRuleData(){
        // Requests the rule text with no form data.
        try {
            NetRequestManager.getInstance()
                    .postFormRaw("api/index/rules", null, new NetRequestResponseBeanCallBack<String>() {
                        @Override
                        public void onFailure(NetRequestResponseBean<String> response, @NotNull Exception e) {
                            PrintLog.debug("===");
                        }

                        @Override
                        public void onSuccess(NetRequestResponseBean<String> response) {
                            try {
                                // The text comes from the response's data field; a null value
                                // throws, the exception is swallowed and ptRule stays as it was.
                                String content=response.data.toString();
                                // The dialog opens by itself only when no rule was cached and the
                                // new text is non-empty, which completes the tap that triggered
                                // the fetch; later loads just refresh ptRule.
                                if (TextTool.isEmpty(ptRule)&&!TextTool.isEmpty(content)){
                                    ptRule=content;
                                    showRule(txvPintuanGoodsShareRule);
                                }
                                ptRule=content;
                            }catch (Exception e){}
                        }
                    });
        }catch (Exception e){}
    }

    /**
     * Puts a line break before the rule HTML and shows it in a titled dialog. When no rule is
     * cached it fetches instead, and the fetch callback calls back here once text arrives.
     */
    private void showRule(View view){
        try {
            if (!TextTool.isEmpty(ptRule)){
                String  desc="<br />"+ptRule;
                ViewDialog.getInstance(this).showPurchaseNoticesDialogWithTitle(this,"拼团规则", "我知道了", desc,null);
            }else{
                loadRuleData();
            }
        }catch (Exception e){}
    }
}
