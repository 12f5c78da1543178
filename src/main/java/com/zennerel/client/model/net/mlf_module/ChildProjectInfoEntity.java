/*
 * Child project title and id. It is Serializable so it can travel inside a serialized
 * ProjectInfoEntity.
 */
package com.zennerel.client.model.net.mlf_module;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChildProjectInfoEntity implements Serializable {
    public String title;
    @SerializedName("project_id")
    public String projectId;
}
