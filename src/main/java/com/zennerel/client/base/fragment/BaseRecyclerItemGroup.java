/*
 * Describes one row of a sectioned list: its kind (header, item, footer or empty), its section and
 * position, its selection state, its tags and an attached data object.
 */
package com.zennerel.client.base.fragment;

import com.zennerel.client.base.bean.BaseBean;

/**
 * 类描述：section数据
 */
public class BaseRecyclerItemGroup extends BaseBean {

    public enum GroupEnum {
        HEADERVIEW(1),
        ITEMVIEW(2),
        FOOTERVIEW(3),
        EMPTYVIEW(4);

        /**
         * Numeric code of each kind, the same values that groupForValue accepts.
         */
        public int enumValue;

        private GroupEnum(int enumValue) {
            this.enumValue = enumValue;
        }

        public int getEnumValue() {
            return enumValue;
        }

        /**
         * Maps 1 to 4 onto the four kinds; any other number, such as 0 or 7, falls back to
         * ITEMVIEW.
         */
        public static GroupEnum groupForValue(int enumValue) {
            GroupEnum groupEnum = ITEMVIEW;
            switch (enumValue) {
                case 1:
                    groupEnum = HEADERVIEW;
                    break;
                case 2:
                    groupEnum = ITEMVIEW;
                    break;
                case 3:
                    groupEnum = FOOTERVIEW;
                    break;
                case 4:
                    groupEnum = EMPTYVIEW;
                    break;
            }
            return groupEnum;
        }
    }

    // MARK ========================属性================================
    /**
     * 组名字
     */
    public String name;
    /**
     * 组类型【1section头部、2item、3section尾部】
     */
    public int groupType;
    /**
     * Set apart from groupType; nothing here keeps the two in step.
     */
    public GroupEnum groupEnum;
    /**
     * 标签
     */
    public int tag;
    /**
     * item选中状态
     */
    public Boolean itemSelected = false;
    /**
     * 选项标签
     */
    public int itemTag;
    /**
     * 所在的第几组
     */
    public int section;
    /**
     * 第几组的小标签
     */
    public int sectionTag;
    /**
     * 第几组每条的小标签
     */
    public String subItemTag;
    /**
     * 所在的第几条
     */
    public int itemPosition;

    /**
     * item的数据对象
     */
    public Object exObj;

}
