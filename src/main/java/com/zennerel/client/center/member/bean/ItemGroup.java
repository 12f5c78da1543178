/*
 * One row of a grouped list: a header, item or footer, tied to its section by groupId, placed by
 * itemPosition within that section and sized by spanSize. GroupEnum maps the three row kinds to 1,
 * 2 and 3 and back.
 */
package com.zennerel.client.center.member.bean;

/**
 *
 * 数据上下层级关系
 */
public class ItemGroup {

    public String title;
    public GroupEnum type;
    public int groupId;   // group.groupId == children.groupId
    public int itemPosition;        //单个item的position
    public int spanSize;               //SpanSize

    public enum GroupEnum{
        HEADER(1),ITEM(2),FOOTER(3);
        public int enumValue;

        GroupEnum(int enumValue) {
            this.enumValue = enumValue;
        }

        public int getEnumValue() {
            return enumValue;
        }

        /**
         * Any value other than 1, 2 or 3 falls back to ITEM; for example, groupForValue(0) returns
         * ITEM.
         */
        public static GroupEnum groupForValue(int value) {
            GroupEnum type = ITEM;
            switch (value) {
                case 1:
                    type = HEADER;
                    break;
                case 2:
                    type = ITEM;
                    break;
                case 3:
                    type = FOOTER;
                    break;
            }
            return type;
        }
    }
}
