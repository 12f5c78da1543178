/*
 * Fetches one restaurant group-deal detail from the server and passes the response to its view.
 * loadData posts a form with the given id followed by every entry of extraParams. The network
 * callback then calls setData on success or onError on failure. Callers set the public extraParams
 * before loadData; the view is fixed at construction and read back through the static getView.
 */
package com.zennerel.client.market.RestaurantSharing.presenter;

import com.zennerel.client.market.RestaurantSharing.bean.RestaurantSharingInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class RestaurantSharingInfoPresenter implements RestaurantSharingInfoMvp.Presenter {
    public RestaurantSharingInfoMvp.View view;
    /**
     * Optional extras added to every detail request; when null, the loop throws into its catch and
     * only id is posted.
     */
    public LinkedHashMap<String, Object> extraParams;

    public RestaurantSharingInfoPresenter(RestaurantSharingInfoMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(String id) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Appending "" turns a null id into the text "null" rather than failing.
        params.put("id", id + "");
        try {
            Set<Map.Entry<String, Object>> set = extraParams.entrySet();
            Iterator<Map.Entry<String, Object>> entries = set.iterator();
            while (entries.hasNext()) {
                Map.Entry<String, Object> entry = entries.next();
                String key = entry.getKey();
                String value = "";
                try {
                    // A null value makes toString throw, so that key is posted with an empty
                    // string.
                    value = entry.getValue().toString();
                } catch (Exception ex) {
                }

                // An extra named "id" overwrites the id set above.
                params.put(key, value);
            }

        } catch (Exception ex) {
        }

        NetRequestManager.getInstance().postFormBean("app.php?c=ptm&m=goods&a=detail",
                params,
                new NetRequestResponseBeanCallBack<RestaurantSharingInfoBean>() {
                    @Override
                    public void onSuccess(NetRequestResponseBean<RestaurantSharingInfoBean> respBean) {
                        try {
                            // Any exception thrown by the view while showing the data is swallowed
                            // here.
                            getView(RestaurantSharingInfoPresenter.this).setData(respBean);
                        } catch (Exception ex) {
                        }

                    }

                    @Override
                    public void onFailure(NetRequestResponseBean<RestaurantSharingInfoBean> respBean, @NotNull Exception e) {
                        try {
                            getView(RestaurantSharingInfoPresenter.this).onError(respBean);

                        } catch (Exception ex) {
                        }
                    }
                });
    }

    /**
     * Reads the view field at callback time, so a view assigned after loadData still receives the
     * result.
     */
    public static RestaurantSharingInfoMvp.View getView(RestaurantSharingInfoPresenter nearLifePresenter) {

        return nearLifePresenter.view;
    }
}
