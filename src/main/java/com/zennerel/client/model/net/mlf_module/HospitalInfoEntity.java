/*
 * Id and name string pair; being Serializable lets it travel in an Intent or Bundle extra.
 */
package com.zennerel.client.model.net.mlf_module;

import java.io.Serializable;

/**
 * 医院（机构）信息
 */
public class HospitalInfoEntity implements Serializable {

    public String hospitalId;
    public String name;

    public String getHospitalId() {
        return hospitalId;
    }

    public String getName() {
        return name;
    }
}
