/*
 * Models a store QR-code scan response and, in calculateParamResponese, turns it and an entered
 * amount into payment parameters with a discount preview. The method reads only the first
 * DiscountInfo and chooses a rule by its reduce type: "1" scales the amount by the exchange ratio,
 * "2" applies a fixed reduction above a threshold, and "3" takes a percentage of the amount. It
 * works in BigDecimal to find how many units can be spent, the money they deduct and what remains
 * to pay. Units become money by dividing by the entry's exchange ratio, and money becomes units by
 * multiplying by it. The result is a new DiscountParaBean of strings, and the response is only
 * read.
 */
package com.zennerel.client.model.net.scan_module;

import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;

import java.math.BigDecimal;
import java.util.List;

public class UserScanStoreQRCodeResp {
    /**
     * Output of calculateParamResponese: discountPrice, discountTip and exPayPrice stay null when
     * no reduce type matches, and isShowOpView stays false.
     */
    public static class DiscountParaBean {
        /**
         * Whole units to spend, as a string: floored in most branches, rounded up in type 3's else
         * branch, and "0" below a type 2 threshold.
         */
        public String discountPrice;
        public String discountTip;
        /**
         * The entered amount as BigDecimal.toString writes it, so "12.50" keeps its two decimals.
         */
        public String inputMoney;
        public String exPayPrice; // 实际支付价格
        public boolean isShowOpView; // 折扣选项是否显示
        public String offerId;
        public String scanType;
        public String merId;
        public String seat;
        /**
         * Always "0" from calculateParamResponese.
         */
        public String payType;
        public String offerType;
    }

    public String name;
    public String merId;
    public int     scanType;
    public String  seat;
    public String cardPrice;
    /**
     * Only the first entry affects the calculation.
     */
    public List<DiscountInfo> discountList;
    public  String picInfo;
    public double discount;

    public String getCardPrice() {
        return cardPrice;
    }

    public double getDiscount() {
        return discount;
    }

    /**
     * Only discountList.get(0) is read. When the list is null or empty, or its reduce type has
     * another value, no branch runs and only the id, type, seat and inputMoney fields are filled.
     * A null response (the beauty page's) gives an empty merId and "0" ids from the catches below.
     * A non-numeric amount or ratio makes new BigDecimal throw NumberFormatException. Amounts with
     * more than two decimals make the plain setScale(2) calls throw ArithmeticException.
     */
    public static UserScanStoreQRCodeResp.DiscountParaBean calculateParamResponese(UserScanStoreQRCodeResp paramUserScanStoreCodeResp, String inputMoneternal) {
        // Becomes originPrice, the first entry's money_current, or "0" when the response or list
        // is null or the list is empty.
        String preferMoneyStr;
        String inPayMoney = TextTool.valueOrDefault(inputMoneternal, "0"); // 输入的金额
        String reduceWay = "";
        String canDividePoint = "1"; // 兑换比率
        String reducePrice = "0"; // 直接减原价
        String  reduceCompare = "0";// 满减比较值
        String  discountName = "0"; // 折扣名称
        // Always 1, so multiplying by it leaves values unchanged; the setScale(0, ...) after each
        // such product does the actual flooring.
        BigDecimal couponReduce_value  = new BigDecimal("1");
        try {

            preferMoneyStr = paramUserScanStoreCodeResp.getDiscountList().get(0).money_current;
        }catch (Exception ee)
        {
            preferMoneyStr = "0";
        }
        // 折扣相关逻辑获取
        try {
            // Fields are read in order, so if one call throws, the values read before it are kept
            // and the rest keep the defaults above.
            reduceWay = TextTool.valueOrDefault( paramUserScanStoreCodeResp.getDiscountList().get(0).getReduceType(), "");
            canDividePoint = TextTool.valueOrDefault( paramUserScanStoreCodeResp.getDiscountList().get(0).getMoneyExchange(), "1");
            reduceCompare = TextTool.valueOrDefault( paramUserScanStoreCodeResp.getDiscountList().get(0).getAchievePrice(), "0");
            reducePrice = TextTool.valueOrDefault( paramUserScanStoreCodeResp.getDiscountList().get(0).getReducePrice(), "0");
            discountName = TextTool.valueOrDefault( paramUserScanStoreCodeResp.getDiscountList().get(0).getName(), "");
        }catch (Exception e)
        {
            // 取不到的项保留默认值
        }
        DiscountParaBean discountParaBean = new DiscountParaBean();
        // exchangeBig and moneyExchangeBig hold the same ratio: money × ratio gives units, and
        // units ÷ ratio gives money.
        BigDecimal exchangeBig = new BigDecimal( canDividePoint );
        BigDecimal originPrice = new BigDecimal( preferMoneyStr ); // 原价
        BigDecimal currentPrice = new BigDecimal( inPayMoney ); // 编辑框的金额
        BigDecimal moneyExchangeBig = new BigDecimal( canDividePoint);  // 兑换比率
        BigDecimal reducePriceBig = new BigDecimal( reducePrice );
        BigDecimal reduceCompareBig = new BigDecimal( reduceCompare );
        try {
            discountParaBean.merId =  TextTool.valueOrDefault(paramUserScanStoreCodeResp.merId,"");
        }catch (Exception  exception)
        {
            // No response (the beauty page never loads the merchant's discounts): no merchant id.
            discountParaBean.merId =  "";
        }
        discountParaBean.inputMoney =  TextTool.valueOrDefault(currentPrice.toString(),"");
        String offerIdStr;
        try {
            offerIdStr = TextTool.valueOrDefault( paramUserScanStoreCodeResp.getDiscountList().get(0).getDiscountId(),"");
        }catch (Exception  exception)
        {
            // Reached when the response or list is null or the list is empty.
            offerIdStr = "0";
        }
        discountParaBean.offerId =  offerIdStr;
        String offerTypeStr;
        try {
            offerTypeStr = TextTool.valueOrDefault( paramUserScanStoreCodeResp.getDiscountList().get(0).getOfferType(),"");
        }catch (Exception  exception)
        {
            offerTypeStr = "0";
        }
        discountParaBean.offerType =  offerTypeStr;
        String scanTypeStr;
        try {
            // scanType is an int, so any non-null response yields its number; only a null response
            // reaches the "0" fallback.
            scanTypeStr = TextTool.valueOrDefault( paramUserScanStoreCodeResp.scanType +"","");
        }catch (Exception  exception)
        {
            scanTypeStr = "0";
        }
        discountParaBean.scanType =  scanTypeStr;
        String seatStr;
        try {
            // A null seat reads as "", not "0".
            seatStr = TextTool.valueOrDefault( paramUserScanStoreCodeResp.seat,"");
        }catch (Exception  exception)
        {
            seatStr = "0";
        }
        discountParaBean.seat =  seatStr;
        discountParaBean.payType =  "0";
        if( reduceWay.equals(  "1" ) )
        { // 方式一： 按交易比例折扣
            // Units the entered money is worth, amount × ratio: 100 × 10 = 1000.00.
            BigDecimal max_discount_preferMoney = new BigDecimal( inPayMoney ).multiply( moneyExchangeBig ).setScale( 2, BigDecimal.ROUND_HALF_DOWN );
            // 显示折扣的上限
            if( originPrice.compareTo(  max_discount_preferMoney )<=0  && originPrice.compareTo(  max_discount_preferMoney )!=0  )
            { // 折扣大于原价
                // originPrice caps the units: with input 100, ratio 10 and originPrice 500, max is
                // 1000.00, so 500 units deduct 50.00 and 50.00 is left to pay.
                BigDecimal currentDiscountLimit =  originPrice.multiply( couponReduce_value).setScale( 0, BigDecimal.ROUND_DOWN ); //可以优惠的额度（向下取整）
                discountParaBean.discountPrice =  currentDiscountLimit.toString(); // 最终可以折扣的金额  （这个是未兑换的）
                // The tip quotes the money deducted.
                discountParaBean.discountTip = currentDiscountLimit.toString()+" "+discountName +"可抵扣 "+currentDiscountLimit.divide( exchangeBig, 2, BigDecimal.ROUND_HALF_DOWN ).toString()+" 元";
                // The quotient is rounded half-down to two decimals, so 31 / 3 gives 10.33.
                BigDecimal exPayMoney = currentPrice.subtract( currentDiscountLimit.divide( exchangeBig, 2, BigDecimal.ROUND_HALF_DOWN ) ).setScale( 2 );
                // A ratio of 0 makes the divisions above throw ArithmeticException, which this
                // branch does not catch.
                discountParaBean.exPayPrice = exPayMoney.toString();

                // The shortfall tip replaces the normal one while the amounts stay: originPrice
                // 80, input 100 and ratio 10 give 80 units, 8.00 off, 92.00 to pay and the tip
                // discountName+"不足".
                if( originPrice.compareTo(  currentPrice )<0)
                {
                    discountParaBean.discountTip =discountName+"不足";
                }
            }else
            { // 折扣小于或等于原价
                // With originPrice 2000, input 100 and ratio 10, units are floor(1000.00) = 1000,
                // deducting 100.00 and leaving 0.00; the tip in this branch quotes the entered
                // amount.
                BigDecimal currentDiscountLimit =  max_discount_preferMoney.multiply( couponReduce_value).setScale( 0, BigDecimal.ROUND_DOWN ); //可以优惠的额度（向下取整）
                discountParaBean.discountPrice =  currentDiscountLimit.toString();
                discountParaBean.discountTip = currentDiscountLimit.toString()+" "+discountName +"可抵扣 "+currentPrice.toString()+" 元";

                BigDecimal exchangePoint = currentDiscountLimit.divide( exchangeBig, 2, BigDecimal.ROUND_HALF_DOWN );
                BigDecimal exPayMoney = currentPrice.subtract( exchangePoint ).setScale( 2 );
                discountParaBean.exPayPrice = exPayMoney.toString();
                // Shortfall in this branch is judged against the money deducted, not against the
                // entered amount.
                if( originPrice.compareTo(  exchangePoint )<0)
                {
                    discountParaBean.discountTip =discountName+"不足";
                }
            }
            try {
                // This branch runs only after get(0) has succeeded, so the list is non-empty and
                // isShowOpView becomes true; the same holds in types 2 and 3.
                if(paramUserScanStoreCodeResp.getDiscountList().size()>0)
                {
                    discountParaBean.isShowOpView =  true;
                } else {
                    discountParaBean.isShowOpView =  false;
                }
            }catch (Exception exception)
            {

            }
        }else if( reduceWay.equals(  "2" ) )
        {
            // Type 2 needs the entered amount to reach the achieve price; input 30 against 50 goes
            // to the no-discount branch.
            if( MathCalculate.isGreaterOrEqual( currentPrice.toString(),reduceCompareBig.toString()  ))
            { // 方式二：满减，低于满减规则 是没有折扣的
                // The fixed reduction in units: reducePrice 10 × ratio 10 = 100.00.
                BigDecimal max_discount_preferMoney = reducePriceBig.multiply( moneyExchangeBig).setScale( 2, BigDecimal.ROUND_HALF_DOWN );
                // Holds when originPrice is strictly below the entered amount or the cap.
                if( originPrice.compareTo(  currentPrice )<0 || originPrice.compareTo(  max_discount_preferMoney )<0)
                { // 原价小于输入金额
                    // With threshold 50, reducePrice 10, ratio 10, input 100 and originPrice 60,
                    // units are 60, 6.00 is off and 94.00 is left to pay, and the tip becomes the
                    // shortfall one since 60 < 100.
                    BigDecimal currentDiscountLimit =  originPrice.multiply( couponReduce_value ).setScale( 0, BigDecimal.ROUND_DOWN ); //可以优惠的额度（向下取整）
                    discountParaBean.discountPrice =  currentDiscountLimit.toString();
                    discountParaBean.discountTip = currentDiscountLimit.toString()+" "+discountName +"可抵扣 "+currentPrice.toString()+" 元";
                    BigDecimal exchangePoint = currentDiscountLimit.divide( exchangeBig, 2, BigDecimal.ROUND_HALF_DOWN );
                    BigDecimal exPayMoney = currentPrice.subtract( exchangePoint ).setScale( 2 );
                    discountParaBean.exPayPrice = exPayMoney.toString();
                    if( originPrice.compareTo(  currentPrice )<0)
                    {
                        discountParaBean.discountTip =discountName+"不足";
                    }
                }else
                {
                    // With originPrice 500 and the same figures, units are 100 and 10.00 is
                    // deducted, leaving 90.00.
                    BigDecimal currentDiscountLimit =  max_discount_preferMoney.multiply( couponReduce_value).setScale( 0, BigDecimal.ROUND_DOWN ); //可以优惠的额度（向下取整）
                    discountParaBean.discountPrice =  currentDiscountLimit.toString();
                    BigDecimal exchangePoint =  new BigDecimal("0");
                    try {
                        // divide(exchangeBig, 5) keeps max's scale of two decimals; a ratio of 0
                        // throws, is caught, and leaves 0 deducted.
                        exchangePoint  = max_discount_preferMoney.divide( exchangeBig ,5).setScale( 2, BigDecimal.ROUND_HALF_DOWN );
                    }catch (Exception exception)
                    {
                        PrintLog.debug("==");
                    }
                    BigDecimal exPayMoney = currentPrice.subtract( exchangePoint  ).setScale( 2 );
                    discountParaBean.exPayPrice = exPayMoney.toString();
                    discountParaBean.discountTip = currentDiscountLimit.toString()+" "+discountName +"可抵扣 "+exchangePoint.toString() +" 元";
                    if( originPrice.compareTo(  exchangePoint )<0 )
                    {
                        discountParaBean.discountTip =discountName+"不足";
                    }
                }
            } else{ // 不满足 不值得优惠 这里显示还没达到折扣的金额 折扣是0
                // Below the threshold nothing is deducted, and exPayPrice is the entered amount
                // without rescaling, e.g. "30" rather than "30.00".
                discountParaBean.discountPrice =  "0";// 折扣额是 0
                discountParaBean.discountTip =  "满"+reduceCompareBig.toString()+"元 才有优惠哦";
                discountParaBean.exPayPrice =  currentPrice.toString();
            }
            try {
                if(paramUserScanStoreCodeResp.getDiscountList().size()>0)
                {
                    discountParaBean.isShowOpView =  true;
                } else {
                    discountParaBean.isShowOpView =  false;
                }
            }catch (Exception exception)
            {

            }
        }else if( reduceWay.equals(  "3" ) ){
            // 方式三：固定比例减法
            String reduceBili;
            try {
                // A missing ratio defaults to "100", which makes the whole entered amount
                // eligible.
                reduceBili = TextTool.valueOrDefault( paramUserScanStoreCodeResp.getDiscountList().get(0).getReduceRatio(), "100");
            }catch (Exception exception)
            {
                reduceBili = "100";
            }
            // 这个计算的是 折扣额度所需要的码
            BigDecimal discount_rate_bi = new BigDecimal( reduceBili);
            // Divided exactly, so 12.5 becomes 0.125 and 33 becomes 0.33.
            BigDecimal discount_rate = discount_rate_bi.divide( new BigDecimal("100") );
            // Money eligible for deduction: input 100 at ratio 20 gives 20.00.
            BigDecimal today_canuse_bi = currentPrice.multiply( discount_rate  ).setScale( 2, BigDecimal.ROUND_HALF_DOWN);
            // Starts at 1 and is kept only if the multiplication below throws.
            BigDecimal today_canuse =  new BigDecimal("1");
            try {

                 today_canuse_bi.multiply( moneyExchangeBig ).setScale( 2, BigDecimal.ROUND_HALF_DOWN );
                 // That money in units: 20.00 × 10 = 200.00.
                 today_canuse =   today_canuse_bi.multiply( moneyExchangeBig ).setScale( 2, BigDecimal.ROUND_HALF_DOWN );
            }catch (Exception exception2)
            {
                PrintLog.debug("---");
            }
            // Holds only when originPrice is strictly below the units. Type 3 rounds units up in
            // the else branch, while types 1 and 2 round down.
            if( originPrice.compareTo(  today_canuse )<=0&& originPrice.compareTo(  today_canuse )!=0)
            { // 折扣大于原价
                // As in types 1 and 2, the units come from originPrice, floored to whole
                // units.
                BigDecimal currentDiscountLimit =  originPrice.multiply( couponReduce_value ).setScale( 0, BigDecimal.ROUND_DOWN ); //额度（向下取整）
                discountParaBean.discountPrice =  currentDiscountLimit.toString();

                BigDecimal exchangePoint =  new BigDecimal("0");
                try {
                    // Rounded half-down to two decimals. A ratio of 0 is caught and deducts
                    // nothing.
                    exchangePoint  = currentDiscountLimit.divide( exchangeBig, 2, BigDecimal.ROUND_HALF_DOWN );
                }catch (Exception exception)
                {
                    PrintLog.debug("==");
                }
                discountParaBean.discountTip = currentDiscountLimit.toString()+" "+discountName +"可抵扣 "+exchangePoint.toString()+" 元";

                BigDecimal exPayMoney = currentPrice.subtract( exchangePoint ).setScale( 2 );
                discountParaBean.exPayPrice = exPayMoney.toString();
                // Shortfall in this branch is judged against the entered amount, as in the first
                // branches of types 1 and 2.
                if( originPrice.compareTo(  currentPrice )<0 )
                {
                    discountParaBean.discountTip =discountName+"不足";
                }
            }else
            { // 折扣小于或等于原价
                // Rounded up, while the money deducted comes from the unrounded units: input
                // 10.01, ratio 10 and exchange 1.5 give 1.00 eligible and 1.50 units, so
                // discountPrice is 2 while 1.00 is deducted, leaving 9.01.
                BigDecimal exchangeBeans = today_canuse.setScale( 0, BigDecimal.ROUND_UP );  //可用于兑换的数量（向上取整）
                discountParaBean.discountPrice =  exchangeBeans.toString();

                BigDecimal discount_money =  new BigDecimal("0");  // 这个是可以抵扣的金额
                try {
                      // Keeps today_canuse's two decimals; a ratio of 0 throws, is caught, and
                      // deducts nothing.
                      discount_money = today_canuse.divide( exchangeBig,5).setScale( 2, BigDecimal.ROUND_HALF_DOWN );
                }catch (Exception exception)
                {
                    PrintLog.debug("==");
                }

                BigDecimal exPayMoney = currentPrice.subtract( discount_money ).setScale( 2 );
                discountParaBean.discountTip = exchangeBeans.toString()+" "+discountName +"可抵扣 "+discount_money.toString()+" 元";
                discountParaBean.exPayPrice = exPayMoney.toString();

                // Shortfall is judged against the money deducted, as in the other else branches.
                if( originPrice.compareTo(  discount_money )<0 )
                {
                    discountParaBean.discountTip =discountName+"不足";
                }
            }
            try {
                if(paramUserScanStoreCodeResp.getDiscountList().size()>0)
                {
                    discountParaBean.isShowOpView =  true;
                } else {
                    discountParaBean.isShowOpView =  false;
                }
            }catch (Exception exception)
            {

            }
        }
        // Always a new bean, never null, whichever branch ran.
        return discountParaBean;
    }
    public List<DiscountInfo> getDiscountList() {
        return discountList;
    }

    public int getScanType() {
        return scanType;
    }

    public String getSeat() {
        return seat;
    }

    public String getPicInfo() {
        return picInfo;
    }

    public String getMerId() {
        return merId;
    }

    public String getName() {
        return name;
    }


    /**
     * scanType and seat are copied into the bean by calculateParamResponese, so set them before
     * calling it.
     */
    public void setScanType(int scanType) {
        this.scanType = scanType;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }
}
