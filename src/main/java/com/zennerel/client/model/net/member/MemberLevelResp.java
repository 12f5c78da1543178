/*
 * Member level progress data: current level strings, the ints memberPercent and upgradeNum, and
 * two ordered lists of level rows held as LinkedList. LevelAryBean rows carry two friend-count
 * strings, a label and a client-side row field, while LevelStrAryBean rows pair an int level with
 * its label and a recommend count. Every method is a plain accessor, so any meaning of the numbers
 * is applied by callers.
 */
package com.zennerel.client.model.net.member;

import java.util.LinkedList;

public class MemberLevelResp {

    public String userLevelStr;
    public String userLevel;

    /**
     * An int field starts at 0, so an instance that is never given a value reports 0, and no range
     * is checked here.
     */
    public int memberPercent;

    public String upgradeStr;
    public int upgradeNum;
    public String levelAryExample;
    public String levelStrAryExample;
    public String levelExplain;
    public String memberFans;

    /**
     * Declared as LinkedList rather than List, so the setter accepts only a LinkedList and callers
     * get operations such as addFirst or removeLast directly.
     */
    public LinkedList<LevelAryBean> levelAry;

    public LinkedList<LevelStrAryBean> levelStrAry;

    public int getMemberPercent() {
        return memberPercent;
    }

    public void setMemberPercent(int memberPercent) {
        this.memberPercent = memberPercent;
    }

    public String getUserLevelStr() {
        return userLevelStr;
    }

    public void setUserLevelStr(String userLevelStr) {
        this.userLevelStr = userLevelStr;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getUpgradeStr() {
        return upgradeStr;
    }

    public void setUpgradeStr(String upgradeStr) {
        this.upgradeStr = upgradeStr;
    }

    public int getUpgradeNum() {
        return upgradeNum;
    }

    public void setUpgradeNum(int upgradeNum) {
        this.upgradeNum = upgradeNum;
    }

    public String getLevelAryExample() {
        return levelAryExample;
    }

    public void setLevelAryExample(String levelAryExample) {
        this.levelAryExample = levelAryExample;
    }

    public String getLevelStrAryExample() {
        return levelStrAryExample;
    }

    public void setLevelStrAryExample(String levelStrAryExample) {
        this.levelStrAryExample = levelStrAryExample;
    }

    public String getLevelExplain() {
        return levelExplain;
    }

    public void setLevelExplain(String levelExplain) {
        this.levelExplain = levelExplain;
    }

    public String getMemberFans() {
        return memberFans;
    }

    public void setMemberFans(String memberFans) {
        this.memberFans = memberFans;
    }

    public LinkedList<LevelAryBean> getLevelAry() {
        return levelAry;
    }

    public void setLevelAry(LinkedList<LevelAryBean> levelAry) {
        this.levelAry = levelAry;
    }

    public LinkedList<LevelStrAryBean> getLevelStrAry() {
        return levelStrAry;
    }

    public void setLevelStrAry(LinkedList<LevelStrAryBean> levelStrAry) {
        this.levelStrAry = levelStrAry;
    }

    /**
     * Level row with three string values; getRow and setRow read and write the extra row field
     * kept alongside them.
     */
    public static class LevelAryBean {
        public String twoLevelFirend;
        public String oneLevelFirend;
        public String levelStr;

        /**
         * 自定义属性; 记录当前列表中升级成功列数
         */
        public int row = -1;

        public String getTwoLevelFirend() {
            return twoLevelFirend;
        }

        public void setTwoLevelFirend(String twoLevelFirend) {
            this.twoLevelFirend = twoLevelFirend;
        }

        public String getOneLevelFirend() {
            return oneLevelFirend;
        }

        public void setOneLevelFirend(String oneLevelFirend) {
            this.oneLevelFirend = oneLevelFirend;
        }

        public String getLevelStr() {
            return levelStr;
        }

        public void setLevelStr(String levelStr) {
            this.levelStr = levelStr;
        }

        /**
         * Returns -1 until setRow is called or the field is assigned, so -1 marks that no row has
         * been recorded. For example, a fresh bean reports -1, and after setRow(3) it reports 3.
         */
        public int getRow() {
            return row;
        }

        public void setRow(int row) {
            this.row = row;
        }
    }

    /**
     * Pairs an int userLevel with its label. recommendNum stays a string, so comparing counts
     * means parsing first; as text, "10" sorts before "9".
     */
    public static class LevelStrAryBean {
        /**
         * Starts at 0 when never assigned, which cannot be told apart from an explicit level 0.
         */
        public int userLevel;
        public String levelStr;
        public String recommendNum;

        public int getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public String getLevelStr() {
            return levelStr;
        }

        public void setLevelStr(String levelStr) {
            this.levelStr = levelStr;
        }

        public String getRecommendNum() {
            return recommendNum;
        }

        public void setRecommendNum(String recommendNum) {
            this.recommendNum = recommendNum;
        }
    }
}
