/*
 * Holds one page of recommended-store data plus banner and navigation content, and turns it into
 * the flat list of header, item and footer groups that a recycler adapter walks.
 * configurationGroup builds groups on a deep copy for a fresh load, while addConfigurationGroup
 * appends another page's stores to this instance and rebuilds every group from the merged list.
 * The banner and navigation beans are read lazily: when unset, their getters fall back to the copy
 * held by BaseCacheBean and keep it in the field.
 */
package com.zennerel.client.recommend.store.bean;

import android.text.TextUtils;

import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.base.fragment.BaseRecyclerItemGroup;
import com.zennerel.client.market.RestaurantSharing.bean.RestaurantSharingBean;
import com.zennerel.client.utils.base.CloneObjectUtil;
import com.zennerel.client.utils.netRequest.BaseCacheBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendStoreBean extends BaseBean {
	public String has_next;
	public List<RestaurantSharingBean.GoodsInfoBean> list_ptm;

	/**
	 * Rebuilt in full by configurationGroupForRecord each time rather than edited in place.
	 */
	public List<BaseRecyclerItemGroup> groups;
	/**
	 * Not created by the constructor, so group building treats a null list as zero stores.
	 */
	public List<StoreInfoBean> list;
	public RecommendStoreNavOpInfoBean navItemBean;
	public RecommendStoreBannerOpInfoBean bannerItemBean;;

	/**
	 * list_ptm and groups start empty so group building can call size() on a new bean; list is
	 * left null here.
	 */
	public RecommendStoreBean() {
		super();
		this.list_ptm = new ArrayList<>();
		this.groups = new ArrayList<>();
	}

	/**
	 * 复制数据并生成列表分组
	 */
	public static RecommendStoreBean configurationGroup(RecommendStoreBean bean) {
		// Groups are written onto the copy, so the argument bean keeps its own groups field.
		RecommendStoreBean c_bean = CloneObjectUtil.deepCopy(bean);
		c_bean.groups = configurationGroupForRecord(c_bean);
		return c_bean;
	}

	/**
	 * Emits groups in a fixed order: banner head/item/foot with tag 4, navigation head/item/foot
	 * with tag 1, then, when list_ptm is non-empty, shared-restaurant head/item/foot with tag 3
	 * and a store header with tag 2, then one tag-2 item per store in section 1. Example: 2 shared
	 * restaurants and 3 stores give 6 + 3 + 1 + 3 = 13 groups; none and 3 stores give 6 + 3 = 9
	 * with no store header. list_ptm must be non-null, since its size() is not guarded.
	 */
	public static List<BaseRecyclerItemGroup> configurationGroupForRecord(RecommendStoreBean bean){
		List<BaseRecyclerItemGroup> list = new ArrayList<>();
		//轮播头部
		BaseRecyclerItemGroup g_bannerhead = new BaseRecyclerItemGroup();
		g_bannerhead.name = "轮播头部";
		g_bannerhead.groupEnum = BaseRecyclerItemGroup.GroupEnum.HEADERVIEW;
		g_bannerhead.itemPosition = 0;
		g_bannerhead.section = 0;
		g_bannerhead.tag = 4;
		list.add(g_bannerhead);
		//轮播Item
		BaseRecyclerItemGroup g_banneritem = new BaseRecyclerItemGroup();
		g_banneritem.name = "轮播Item";
		g_banneritem.groupEnum = BaseRecyclerItemGroup.GroupEnum.ITEMVIEW;
		g_banneritem.itemPosition = 0;
		g_banneritem.section = 0;
		g_banneritem.tag = 4;
		list.add(g_banneritem);
		//轮播尾部
		BaseRecyclerItemGroup g_bannerfoot = new BaseRecyclerItemGroup();
		g_bannerfoot.name = "轮播尾部";
		g_bannerfoot.groupEnum = BaseRecyclerItemGroup.GroupEnum.FOOTERVIEW;
		g_bannerfoot.itemPosition = 0;;
		g_bannerfoot.section = 0;
		g_bannerfoot.tag = 4;
		list.add(g_bannerfoot);


		//导航头部
		BaseRecyclerItemGroup g_navhead = new BaseRecyclerItemGroup();
		g_navhead.name = "导航头部";
		g_navhead.groupEnum = BaseRecyclerItemGroup.GroupEnum.HEADERVIEW;
		g_navhead.itemPosition = 0;
		g_navhead.section = 0;
		g_navhead.tag = 1;
		list.add(g_navhead);
		//门店Item
		BaseRecyclerItemGroup g_navitem = new BaseRecyclerItemGroup();
		g_navitem.name = "门店Item";
		g_navitem.groupEnum = BaseRecyclerItemGroup.GroupEnum.ITEMVIEW;
		g_navitem.itemPosition = 0;
		g_navitem.section = 0;
		g_navitem.tag = 1;
		list.add(g_navitem);
		//导航尾部
		BaseRecyclerItemGroup g_navfoot = new BaseRecyclerItemGroup();
		g_navfoot.name = "导航尾部";
		g_navfoot.groupEnum = BaseRecyclerItemGroup.GroupEnum.FOOTERVIEW;
		g_navfoot.itemPosition = 0;;
		g_navfoot.section = 0;
		g_navfoot.tag = 1;
		list.add(g_navfoot);

		if (bean.list_ptm.size() > 0){
			//共享餐厅头部
			BaseRecyclerItemGroup g_ptmhead = new BaseRecyclerItemGroup();
			g_ptmhead.name = "共享餐厅";
			g_ptmhead.groupEnum = BaseRecyclerItemGroup.GroupEnum.HEADERVIEW;
			g_ptmhead.itemPosition = 0;
			g_ptmhead.section = 0;
			g_ptmhead.tag = 3;
			list.add(g_ptmhead);
			//共享餐厅Item
			BaseRecyclerItemGroup g_ptmitem = new BaseRecyclerItemGroup();
			g_ptmitem.name = "共享餐厅Item";
			g_ptmitem.groupEnum = BaseRecyclerItemGroup.GroupEnum.ITEMVIEW;
			g_ptmitem.itemPosition = 0;
			g_ptmitem.section = 0;
			g_ptmitem.tag = 3;
			list.add(g_ptmitem);
			//共享餐厅尾部
			BaseRecyclerItemGroup g_ptmfoot = new BaseRecyclerItemGroup();
			g_ptmfoot.name = "共享餐厅尾部";
			g_ptmfoot.groupEnum = BaseRecyclerItemGroup.GroupEnum.FOOTERVIEW;
			g_ptmfoot.itemPosition = 0;;
			g_ptmfoot.section = 0;
			g_ptmfoot.tag = 3;
			list.add(g_ptmfoot);
		}

		// The store header depends on list_ptm, not on the store list, so it appears only together
		// with the shared-restaurant section.
		if (bean.list_ptm.size() > 0) {
			//推荐门店头部
			BaseRecyclerItemGroup g_storehead = new BaseRecyclerItemGroup();
			g_storehead.name = "推荐门店";
			g_storehead.groupEnum = BaseRecyclerItemGroup.GroupEnum.HEADERVIEW;
			g_storehead.itemPosition = 0;
			g_storehead.section = 1;
			g_storehead.tag = 2;
			list.add(g_storehead);
		}

		//门店Item
		int count = 0;
		// A null store list throws here and leaves count at 0, so only the fixed sections are
		// produced.
		try {
			count  = bean.list.size();
		} catch (Exception e){}
		for (int i = 0; i < count; i ++){
			BaseRecyclerItemGroup g_storeitem = new BaseRecyclerItemGroup();
			g_storeitem.name = "门店Item";
			g_storeitem.groupEnum = BaseRecyclerItemGroup.GroupEnum.ITEMVIEW;
			// itemPosition carries the index into list, letting each row find its StoreInfoBean.
			g_storeitem.itemPosition = i;
			g_storeitem.section = 1;
			g_storeitem.tag = 2;
			list.add(g_storeitem);
		}

		return list;
	}

	/**
	 * One store row; most getters replace null or empty text with "" so callers get a non-null
	 * string.
	 */
	public static class StoreInfoBean extends  BaseBean {
		public String stoid;
		public String area;
		public String c1;
		public String c2;
		public String c3;
		public String distance;
		public String store_img;
		public String store_name;

		public String getArea() {
			return !TextUtils.isEmpty(area) ? area : "";
		}

		public String getC1() {
			return !TextUtils.isEmpty(c1) ? c1 : "";
		}

		public String getC2() {
			return !TextUtils.isEmpty(c2) ? c2 : "";
		}

		public String getC3() {
			return !TextUtils.isEmpty(c3) ? c3 : "";
		}

		/**
		 * Appends the unit only when a value exists, e.g. "1.2" becomes "1.2km" and null becomes
		 * "".
		 */
		public String getDistance() {
			return !TextUtils.isEmpty(distance) ? distance + "km" : "";
		}

		/**
		 * Unlike the other getters, returns the raw id, which may be null.
		 */
		public String getStoid() {
			return stoid;
		}

		public String getStore_img() {
			return !TextUtils.isEmpty(store_img) ? store_img : "";
		}

		public String getStore_name() {
			return !TextUtils.isEmpty(store_name) ? store_name : "";
		}
	}

	/**
	 * Appends the copied page's stores after the stores already held and regenerates groups from
	 * this bean; both this.list and the incoming list must be non-null or addAll throws.
	 */
	public void addConfigurationGroup(RecommendStoreBean bean) {
		RecommendStoreBean c_storeBean = CloneObjectUtil.deepCopy(bean);
		this.list.addAll(c_storeBean.list);
		groups = configurationGroupForRecord(this);
	}

	public List<BaseRecyclerItemGroup> getGroups() {
		return groups;
	}

	public void setBannerItemBean(RecommendStoreBannerOpInfoBean bannerItemBean) {
		this.bannerItemBean = bannerItemBean;
	}

	public void setNavItemBean(RecommendStoreNavOpInfoBean navItemBean) {
		this.navItemBean = navItemBean;
	}

	/**
	 * Falls back to the cached navigation bean when none was set, keeps it in the field, and
	 * swallows load failures, so it may still return null.
	 */
	public RecommendStoreNavOpInfoBean getNavItemBean() {
		try {
			if (this.navItemBean == null){
				this.navItemBean = BaseCacheBean.getCacheDataBean(RecommendStoreNavOpInfoBean.class);
			}
		}catch (Exception e){}
		return navItemBean;
	}

	/**
	 * Same lazy cache fallback for the banner bean; a null result is still possible if loading
	 * fails.
	 */
	public RecommendStoreBannerOpInfoBean getBannerItemBean() {
		try {
			if (this.bannerItemBean == null){
				this.bannerItemBean = BaseCacheBean.getCacheDataBean(RecommendStoreBannerOpInfoBean.class);
			}
		}catch (Exception e){}
		return bannerItemBean;
	}
}
