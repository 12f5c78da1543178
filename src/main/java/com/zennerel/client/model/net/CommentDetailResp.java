/*
 * Pairs one comment with the order it belongs to: the outer object holds only a CommentBean and an
 * OrderBean, each reachable through public fields or accessors that read and write the same field.
 * CommentBean carries text, a creation time, photo strings and four float scores. OrderBean
 * carries display strings plus an int orderType, and two label methods derive text from that code.
 * No method checks or copies anything, so every setter stores the reference it is given.
 */
package com.zennerel.client.model.net;

import java.util.List;

public class CommentDetailResp {
    public CommentBean comment;
    public OrderBean order;

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public static class CommentBean{

        public String content;
        public String createtime;
        public String id;
        /**
         * Null unless set. setPhoto stores the caller's list as is, so later changes to that list
         * show up here.
         */
        public List<String> photo;
        /**
         * The four scores are floats that default to 0.0f when never assigned, so an unset score
         * cannot be told apart from a real zero.
         */
        public float communication;
        public float punctuality;
        public float professional;
        public float satisfy;

        public float getCommunication() {
            return communication;
        }

        public void setCommunication(float communication) {
            this.communication = communication;
        }

        public float getPunctuality() {
            return punctuality;
        }

        public void setPunctuality(float punctuality) {
            this.punctuality = punctuality;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<String> getPhoto() {
            return photo;
        }

        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }

        public float getProfessional() {
            return professional;
        }

        public void setProfessional(float professional) {
            this.professional = professional;
        }

        public float getSatisfy() {
            return satisfy;
        }

        public void setSatisfy(float satisfy) {
            this.satisfy = satisfy;
        }
    }

    public static class OrderBean{

        public String serviceName;
        public String beautyName;
        public String serviceTime;
        public String picture;
        public String reserveTime;
        public String btName;
        /**
         * Drives the labels from setTag and getProjectType. Both treat the default 0 as their
         * fallback, with different results: setTag gives "套餐" and getProjectType gives an empty
         * string.
         */
        public int orderType;

        public String getBtName() {
            return btName;
        }

        public void setBtName(String btName) {
            this.btName = btName;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        /**
         * Returns a label rather than setting anything. Only orderType 1 gives "项目"; every other
         * value, including 2, 3 and the default 0, gives "套餐".
         */
        public String setTag() {
            if (orderType==1) {
                return "项目";
            } else{
                return "套餐";
            }
        }
        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getBeautyName() {
            return beautyName;
        }

        public void setBeautyName(String beautyName) {
            this.beautyName = beautyName;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getReserveTime() {
            return reserveTime;
        }

        public void setReserveTime(String reserveTime) {
            this.reserveTime = reserveTime;
        }
        /**
         * Maps three known codes to labels; for example, 3 gives "套餐项目". Any other value, such as
         * 0, returns an empty string rather than null, so the result can be displayed without a
         * null check.
         */
        public String getProjectType() {
            switch (orderType) {
                case 1:
                    return "项目";
                case 2:
                    return "套餐";
                case 3:
                    return "套餐项目";
                default:
                    return "";
            }
        }
    }
}
