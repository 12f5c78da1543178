/*
 * Binds PromoteMakerRevenueActivity's view fields to its layout and routes four clickable views to
 * its onClickView method. The constructor looks up thirteen fields by id. It then attaches a
 * debounced click listener to the right button, the back area, the clear button and the confirm
 * button; only the right button is also stored in an activity field. unbind nulls the thirteen
 * fields and removes all four listeners, and it may run only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

public class PromoteMakerRevenueActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as released.
   */
  public PromoteMakerRevenueActivity targetActivity;

  /**
   * This and the next three views are held only so unbind can remove their click listeners.
   */
  public View rightButtonView;

  public View backView;

  public View clearView;

  public View confirmView;

  @UiThread
  public PromoteMakerRevenueActivity_ViewBinding(PromoteMakerRevenueActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoteMakerRevenueActivity_ViewBinding(final PromoteMakerRevenueActivity target,
      View source) {
    this.targetActivity = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, so the layout must
    // contain every one of these views.
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvStatisticsPeriod = Utils.findRequiredViewAsType(source, R.id.tv_statistics_period, "field 'tvStatisticsPeriod'", TextView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_income, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_income, "field 'viewPager'", ViewPager.class);
    target.llVaryContent = Utils.findRequiredViewAsType(source, R.id.vary_content, "field 'llVaryContent'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_select, "field 'drawerLayout'", DrawerLayout.class);
    target.lvFirstItem = Utils.findRequiredViewAsType(source, R.id.lv_first_item, "field 'lvFirstItem'", ListView.class);
    target.lvNextTag1 = Utils.findRequiredViewAsType(source, R.id.lv_next_tag1, "field 'lvNextTag1'", ListView.class);
    target.lvNextTag2 = Utils.findRequiredViewAsType(source, R.id.lv_next_tag2, "field 'lvNextTag2'", ListView.class);
    target.lvNextTag3 = Utils.findRequiredViewAsType(source, R.id.lv_next_tag3, "field 'lvNextTag3'", ListView.class);
    target.rightContainerLinear = Utils.findRequiredViewAsType(source, R.id.linear_right_container, "field 'rightContainerLinear'", LinearLayout.class);
    // The right button is both a field and a click source, so it is found once and then cast
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_right_button, "field 'tvRightButton' and method 'onClickView'");
    target.tvRightButton = Utils.castView(view, R.id.tv_right_button, "field 'tvRightButton'", TextView.class);
    rightButtonView = view;
    // All four listeners call the same onClickView, which has to tell them apart by view id.
    // DebouncingOnClickListener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // The back, clear and confirm views have no field in the activity; they are found only so a
    // listener can be attached.
    view = Utils.findRequiredView(source, R.id.linear_back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onClickView'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickView'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteMakerRevenueActivity target = this.targetActivity;
    // A second call throws because the first one already cleared targetActivity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetActivity = null;

    target.tvTotalCount = null;
    target.tvStatisticsPeriod = null;
    target.tvAgentName = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.llVaryContent = null;
    target.drawerLayout = null;
    target.lvFirstItem = null;
    target.lvNextTag1 = null;
    target.lvNextTag2 = null;
    target.lvNextTag3 = null;
    target.rightContainerLinear = null;
    target.tvRightButton = null;

    // Each listener holds target, so removing it breaks the link from the view back to the
    // activity.
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
