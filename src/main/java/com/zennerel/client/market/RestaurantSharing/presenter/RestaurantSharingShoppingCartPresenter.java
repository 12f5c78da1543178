/*
 * Loads the order preview for a restaurant group deal and hands it to the confirm-order view.
 * loadData posts a form of the id plus every extraParams entry to the order-show endpoint. The
 * network callback then calls setData or onError on the view fixed at construction. The fragment
 * sets extraParams before loadData and reads the same map again when it builds the create-order
 * form.
 */
package com.zennerel.client.market.RestaurantSharing.presenter;

import com.zennerel.client.market.RestaurantSharing.bean.RestaurantSharingShoppingCartBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class RestaurantSharingShoppingCartPresenter implements RestaurantSharingShoppingCartMvp.Presenter {
    public RestaurantSharingShoppingCartMvp.View view;
    /**
     * Shared with the fragment's submit step; a null map means only id is posted.
     */
    public LinkedHashMap<String, Object> extraParams;

    public RestaurantSharingShoppingCartPresenter(RestaurantSharingShoppingCartMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(String id) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // A null id is posted as the text "null".
        params.put("id", id + "");

        try {
            Set<Map.Entry<String, Object>> set = extraParams.entrySet();
            Iterator<Map.Entry<String, Object>> entries = set.iterator();
            while (entries.hasNext()) {
                Map.Entry<String, Object> entry = entries.next();
                String key = entry.getKey();
                String value = "";
                try {
                    // toString on a null value throws, leaving that key with an empty string.
                    value = entry.getValue().toString();
                } catch (Exception ex) {
                }

                // Extras are put after id, so an extra named "id" replaces it.
                params.put(key, value);
            }

        } catch (Exception ex) {
        }

        NetRequestManager.getInstance().postFormBean("app.php?c=ptm&m=order&a=show",
                params,
                new NetRequestResponseBeanCallBack<RestaurantSharingShoppingCartBean>() {
                    @Override
                    public void onSuccess(NetRequestResponseBean<RestaurantSharingShoppingCartBean> respBean) {
                        try {
                            // Exceptions thrown from the view are swallowed here.
                            getView(RestaurantSharingShoppingCartPresenter.this).setData(respBean);
                        } catch (Exception ex) {
                        }

                    }

                    @Override
                    public void onFailure(NetRequestResponseBean<RestaurantSharingShoppingCartBean> respBean, @NotNull Exception e) {
                        try {
                            getView(RestaurantSharingShoppingCartPresenter.this).onError(respBean);

                        } catch (Exception ex) {
                        }
                    }
                });
    }

    /**
     * Returns the field as it is at callback time.
     */
    public static RestaurantSharingShoppingCartMvp.View getView(RestaurantSharingShoppingCartPresenter nearLifePresenter) {

        return nearLifePresenter.view;
    }
}
