package com.zennerel.client.model.net.homepage_module;

/**
 * 美业服务项
 */
public class BItem {

    public String serviceCover;
    public String serviceName;
    public String originalPrice;
    public String price;
    public boolean packageProject;
    public boolean directProject;

    public String getServiceCover() {
        return serviceCover;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPrice() {
        return price;
    }

    public boolean isPackageProject() {
        return packageProject;
    }

    public boolean isDirectProject() {
        return directProject;
    }
}
