/*
 * Holds the code and msg fields of a server reply and decides whether a JSON reply is a server
 * error; CheckUpdateService calls isError before parsing a body as UpdateInfo.
 */
package com.welvoria.mobile.base.core.service.update;

import com.google.gson.Gson;

/**
 * 通用的返回成功/错误消息类
 * 用于判断服务器是否抛出了异常，或者成功时返回对应的提示消息
 */
public class CommonInfo {
    /**
     * Returns true only for a non-empty code other than 400 or 00, such as 500, or when Gson
     * throws. A null parse result or a missing code returns false, so an update body without a
     * code field passes.
     */
    public static boolean isError(String jsonStr){
        try {
            CommonInfo msg = new Gson().fromJson(jsonStr,CommonInfo.class);
            if (msg == null){
                return false;
            }
            if (msg.getCode() != null && !msg.getCode().equals("")){
                if (msg.getCode().equalsIgnoreCase("400") || msg.getCode().equalsIgnoreCase("00")){
                    // 400和00不视为错误
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    private String msg;
    private String code;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
