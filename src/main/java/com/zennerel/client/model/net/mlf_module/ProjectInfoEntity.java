package com.zennerel.client.model.net.mlf_module;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * "project_info": [
 * {
 * "child": [
 * {
 * "project_id": "5",
 * "title": "儿童 中学生"
 * }
 * ],
 * "ptype": "4",
 * "title": "视力"
 * }
 */

public class ProjectInfoEntity implements Serializable {
    /**
     * This is an int, while the sample sends "4" quoted. Gson reads numeric strings into int, and
     * a non-numeric value fails parsing.
     */
    public int ptype;
    public String title;
    @SerializedName("child")
    public List<ChildProjectInfoEntity> childList;
}
