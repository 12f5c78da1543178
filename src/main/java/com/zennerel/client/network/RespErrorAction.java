/*
 * Maps numeric server response codes to user-facing Chinese messages and decides which codes count
 * as success. GsonResponseBodyConverter calls isSuccessCode on every parsed body and falls back to
 * getErrorMessage when the server sends no text of its own.
 */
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
        // Any code without a case keeps this generic text; for example, a code absent from the
        // switch returns 网络请求出错.
        String message = "网络请求出错";
        // Java needs every case label to be a distinct compile-time constant, so the RespCode
        // constants must be static final ints that differ from each other and from the literals
        // 2013, 2052 and -1000, or this switch will not compile.
        switch (code) {
            case RespCode.CODE_SUCCESS:{
                message ="成功";
                break;
            }

            case RespCode.CODE_USER_NOT_EXIST:{
                message ="手机号码未注册";
                break;
            }

            case RespCode.CODE_PWD_ERROR:{
                message ="密码错误";
                break;
            }

            case RespCode.CODE_NO_DATA:{
                message ="没有更多数据！";
                break;
            }

            case RespCode.CODE_ACCOUNT_ERROR:{
                message ="账号异常";
                break;
            }


            case RespCode.CODE_PHONE_ALREADY_EXISTS:{
                message ="此手机号已注册";
                break;
            }
            case RespCode.CODE_VERIFICATION_CODE_ERROR:{
                message ="短信验证码错误";
                break;
            }
            case RespCode.CODE_NETWORK_TIMEOUT:{
                message ="网络连接超时";
                break;
            }
            case RespCode.CODE_VERIFICATION_CODE_TIMEOUT:{
                message ="验证码已过期";
                break;
            }
            case RespCode.CODE_APPOINTMENT_ERROR:{
                message ="此服务时间已被预约，请修改";
                break;
            }
            case RespCode.CODE_BEAU_ERROR:{
                message ="美容师不合法";
                break;
            }
            // These codes are matched as bare literals rather than through RespCode.
            case 2013:{
                message ="超过改签时间";
                break;
            }
            case RespCode.CODE_APPOINTMENT_TIME_ERROR:{
                message ="预约时间无效，请修改" ;
                break;
            }
            case 2052:{
                message ="套餐服务不存在";
                break;
            }
            case RespCode.CODE_SERVICE_NOT_EXISTS:{
                message ="无此项目";
                break;
            }

            case RespCode.CODE_HAS_UPDATE_VERSION: {
                message = "有新版本更新了！";
                break;
            }
            case RespCode.CODE_VERSION_LAST: {
                message = "当前已是最新版本";
                break;
            }
            case RespCode.CODE_DEL_DATA_ERROR:
                message ="删除类容失败";
                break;
            case RespCode.CODE_UPDATE_DATA_ERROR:
                message ="更新类容失败";
                break;
            case RespCode.CODE_ADD_DATA_ERROR:
                message ="新增内容失败";
                break;
            case RespCode.CODE_TOKEN_EXPIRED:
                message ="登录失效，请重新登录";
                break;
            case RespCode.CODE_GET_DATA_ERROR:
                message ="获取内容失败";
                break;

            // This returns the same text as serverErrorMessage, but as its own literal, so
            // changing one does not change the other.
            case - 1000:
                message ="服务器错误";
                break;
            case RespCode.CODE_UNKNOWN:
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
        if (respcode == RespCode.CODE_SUCCESS || respcode == RespCode.CODE_HAS_UPDATE_VERSION) {
            // CODE_HAS_UPDATE_VERSION also counts as success, so a response that reports a newer
            // version is still parsed as data by the converter instead of being thrown as
            // NetResultException.
            return true;
        }
        return false;
    }

}
