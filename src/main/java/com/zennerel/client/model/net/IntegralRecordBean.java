/*
 * One points record with amount, creation time, type, title and consume type. All are strings with
 * plain accessors and no parsing.
 */
package com.zennerel.client.model.net;

public class IntegralRecordBean {

    /**
     * The amount is text, so a sign or a sum needs parsing by the caller.
     */
    public String integral;
    public String create_time;
    /**
     * type and consume_type are separate fields, and nothing here derives one from the other.
     */
    public String type;
    public String title;
    public String consume_type;

    public String getConsume_type() {
        return consume_type;
    }

    public void setConsume_type(String consume_type) {
        this.consume_type = consume_type;
    }

    public String getIntegral() {
        return integral;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
