/*
 * Fetches one page of the freeze log by posting page, num and a fixed type of 0, plus any extra
 * params, then hands the server's response to the view through setData or onError. Exceptions
 * thrown inside the view's callbacks are caught and dropped.
 */
package com.zennerel.client.mine.coin.presenter;

import com.zennerel.client.mine.coin.bean.PlatformCoinMddFreezeBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class PlatformCoinMddFreezePresenter implements PlatformCoinMddFreezeMvp.Presenter
{
    public PlatformCoinMddFreezeMvp.View view;
    /**
     * Extra form fields merged after the fixed ones; nothing in this class assigns it, so a caller
     * must set it before loadData, or the loop throws, the catch skips it and only the three fixed
     * fields are sent.
     */
    public LinkedHashMap<String, Object> params;

    public PlatformCoinMddFreezePresenter(PlatformCoinMddFreezeMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(final int page, int num) {
        LinkedHashMap<String, String> maps = new LinkedHashMap<>();
        maps.put("page", "" + page);
        maps.put("num", "" + num);
        // A params entry with the key "type" replaces this value but keeps its place, since a
        // LinkedHashMap keeps the order in which a key was first inserted.
        maps.put("type", "0");

        //附加参数
        try {
            for (Map.Entry<String, Object> set : params.entrySet())
            {
                String key = set.getKey();
                String val = "";
                try {
                    // A null value throws here, and the entry is sent as an empty string instead.
                    val = set.getValue().toString();
                } catch (Exception e) {
                }
                maps.put(key, val);
            }
        } catch (Exception e) {
        }

        NetRequestManager.getInstance().postFormBean("app.php?c=user&m=walletchild&a=md2freeze_log", maps, new NetRequestResponseBeanCallBack<PlatformCoinMddFreezeBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<PlatformCoinMddFreezeBean> responseBean, @NotNull Exception e) {
                try {
                    view.onError(responseBean);
                } catch (Exception ex) {
                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<PlatformCoinMddFreezeBean> responseBean) {
                try {
                    view.setData(responseBean);
                } catch (Exception e) {
                }
            }
        });
    }
}
