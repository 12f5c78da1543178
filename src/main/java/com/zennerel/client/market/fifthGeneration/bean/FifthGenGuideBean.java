/*
 * Carries guide page data and builds the row groups that a sectioned list uses to lay it out.
 * configurationGroup works on the object CloneObjectUtil.deepCopy returns, fills its groups and
 * returns it. The image bean is loaded lazily from the cache on the first get.
 */
package com.zennerel.client.market.fifthGeneration.bean;

import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.base.fragment.BaseRecyclerItemGroup;
import com.zennerel.client.utils.base.CloneObjectUtil;
import com.zennerel.client.utils.netRequest.BaseCacheBean;

import java.util.ArrayList;
import java.util.List;

public class FifthGenGuideBean extends BaseCacheBean {

    public String if_share;
    public String title;
    public String explain;
    public ShareInfoBean share;
    public String table_text;
    /**
     * Starts empty; configurationGroup replaces it on the copy.
     */
    public List<BaseRecyclerItemGroup> groups = new ArrayList<BaseRecyclerItemGroup>();
    public FifthGenIdentifyImageBean imageBean;

    public class ShareInfoBean extends BaseBean {
        public String img;
        public String url;
        public String title;
        public String subtitle;
    }


    public static FifthGenGuideBean configurationGroup(FifthGenGuideBean dataBean) {
        //深度copy
        FifthGenGuideBean dataBeanClone = CloneObjectUtil.deepCopy(dataBean);
        dataBeanClone.groups = configurationGroupForRecord(dataBeanClone);
        return dataBeanClone;
    }

    /**
     * Always returns two groups in section 0: first an info group of type 6000 with tag 1, since
     * groupIndex is 0 when it is read, then a footer group of type 6002, also with tag 1.
     */
    public static List<BaseRecyclerItemGroup> configurationGroupForRecord(FifthGenGuideBean dataBean) {
        List<BaseRecyclerItemGroup> groups = new ArrayList<BaseRecyclerItemGroup>();

        int section = 0;
        {
            BaseRecyclerItemGroup group = new BaseRecyclerItemGroup();
            int groupIndex = groups.size();
            group.name = "攻略信息";
            group.groupType = 6000;
            group.itemPosition = 0;
            group.section = section;
            group.tag = groupIndex + 1;
            groups.add(group);
        }
        {
            BaseRecyclerItemGroup group = new BaseRecyclerItemGroup();
            group.name = "攻略尾部";
            group.groupType = 6002;
            group.itemPosition = 0;
            group.section = section;
            group.tag = 1;
            groups.add(group);
        }

        return groups;
    }

    public List<BaseRecyclerItemGroup> getGroups() {
        return groups;
    }


    public FifthGenIdentifyImageBean getImageBean() {
        try {
            if (imageBean == null) {
                // Loads from the cache only while the field is null; if loading throws, null is
                // returned and the next call tries again.
                imageBean = getCacheDataBean(FifthGenIdentifyImageBean.class);
            }

        } catch (Exception e) {
        }
        return imageBean;
    }

    public void setImageBean(FifthGenIdentifyImageBean bean) {
        this.imageBean = bean;
    }
}
