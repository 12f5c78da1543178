package com.zennerel.client.model.net.mlf_module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * hospital_info	array		消费凭证
 * └ p_is_first	int		是否首单：1=是
 * └ p_reason	string		初审理由
 * └ p_remark	string		线下描述
 * └ p_status	int		初次审核结果：1=通过；2=不过
 * └ p_title	string		医院名称
 * lur_info	object		美淋币
 * └ contributor	string		贡献者：1=领导
 * └ explain	int		业绩说明
 * └ num	int		个数
 * └ title	string		标题
 * project_info	array		美丽分申请信息
 * └ title	string		项目
 * └ val	string		内容
 * status_info	object		
 * status	int		审核状态:0=待审核,1=审核成功 2=审核失败
 * title	string		主标题
 * explain	string		副标题
 */
public class MeiLiFangReviewDetailResp {
    /**
     * hospital_info	array		消费凭证/医院信息审核
     * lur_info	object		美淋币
     * project_info	array		美丽分申请信息
     * status_info	object		状态
     * medical_info	object		验光信息
     */
    @SerializedName("medical_info")
    public MedicalInfoEntity medicalInfo;

    /**
     * hospital_info and project_info are arrays, while medical_info, lur_info and status_info are
     * single objects. Any block missing from the JSON stays null.
     */
    @SerializedName("status_info")
    public StatusInfoEntity statusInfo;
    @SerializedName("project_info")
    public List<ProjectInfoEntity> projectList;
    @SerializedName("lur_info")
    public LurInfoEntity lurInfo;
    @SerializedName("hospital_info")
    public List<HospitalInfoEntity> hospitalInfoList;


}
