package com.zennerel.client.network;

/**
 * 接口错误映射
 */
public class RespErrorAction {
    public static final String serverErrorMessage = "服务器错误";
    public static final String networkErrorMessage = "网络访问失败,请检测网络是否畅通！";
    /**
     * 根据错误代码返回相应描述信息
     *
     * @param code 错误代码
     */
    public static String getErrorMessage(int code) {
        String message = "网络请求出错";
        switch (code) {
            case 1000:{
                message ="成功";
                break;
            }

            case 1001:{
                message ="手机号码未注册";
                break;
            }

            case 1002:{
                message ="密码错误";
                break;
            }

            case 1003:{
                message ="没有更多数据！";
                break;
            }

            case 1005:{
                message ="账号异常";
                break;
            }


            case 2001:{
                message ="此手机号已注册";
                break;
            }
            case 2002:{
                message ="短信验证码错误";
                break;
            }
            case 2003:{
                message ="网络连接超时";
                break;
            }
            case 2004:{
                message ="验证码已过期";
                break;
            }
            case 2006:{
                message ="此服务时间已被预约，请修改";
                break;
            }
            case 2008:{
                message ="美容师不合法";
                break;
            }
            case 2013:{
                message ="超过改签时间";
                break;
            }
            case 2022:{
                message ="预约时间无效，请修改" ;
                break;
            }
            case 2052:{
                message ="套餐服务不存在";
                break;
            }
            case 3003:{
                message ="无此项目";
                break;
            }

            case 8000: {
                message = "有新版本更新了！";
                break;
            }
            case 8001: {
                message = "当前已是最新版本";
                break;
            }
            case 9007:
                message ="删除类容失败";
                break;
            case 9008:
                message ="更新类容失败";
                break;
            case 9009:
                message ="新增内容失败";
                break;
            case 9991:
                message ="登录失效，请重新登录";
                break;
            case 9999:
                message ="获取内容失败";
                break;

            case - 1000:
                message ="服务器错误";
                break;
            case -10096:
                message ="未知错误";
                break;
        }
        return message;
    }

    /**
     * 成功响应码
     *
     * @param respcode
     */
    public static boolean isSuccessCode(int respcode) {
        // 1000、8000成功响应码
        if (respcode == 1000 || respcode == 8000) {
            return true;
        }
        return false;
    }

}
