/*
 * Holds two description strings, environment and size_and_strength, readable through the public
 * fields or through matching getters and setters; nothing is parsed or checked.
 */
package com.zennerel.client.model.net;

public class BeautyDetailResp {
    public String environment;
    public String size_and_strength;

    public String getEnvironment() {
        return environment;
    }

    public String getSize_and_strength() {
        return size_and_strength;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setSize_and_strength(String size_and_strength) {
        this.size_and_strength = size_and_strength;
    }
}
