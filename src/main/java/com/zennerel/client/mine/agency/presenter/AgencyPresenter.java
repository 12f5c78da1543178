/*
 * Requests the agency summary from the base daili3 endpoint and forwards the typed response to the
 * view held since construction. setData receives successes and onError receives failures. The
 * field is public, so the view can be replaced between calls.
 */
package com.zennerel.client.mine.agency.presenter;

import com.zennerel.client.mine.agency.bean.AgencyBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public class AgencyPresenter implements AgencyMvp.Presenter {
  public AgencyMvp.View view;

  public AgencyPresenter(AgencyMvp.View view) {
    this.view = view;
  }

  @Override
  public void loadData() {
    LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
    // page and num are sent as empty strings rather than left out, so the form still carries both
    // keys.
    params.put("page", "");
    params.put("num", "");
    NetRequestManager.getInstance().postFormBean("app.php?c=daili3", params,
    new NetRequestResponseBeanCallBack<AgencyBean>() {
          @Override
          public void onSuccess(NetRequestResponseBean<AgencyBean> bean) {
              // Errors thrown while the view handles the data, or from a null view, are caught and
              // dropped.
              try {
                  view.setData(bean);
              } catch (Exception e) {
              }
          }

          @Override
          public void onFailure(NetRequestResponseBean<AgencyBean> bean, @NotNull Exception exception) {
              try {
                  view.onError(bean);
              } catch (Exception e) {
              }
          }
      });
  }
}
