/*
 * Holds process-wide static state: the current guardian user, a first-launch flag and a
 * preferences editor, plus fixed keys and image URL parts.
 */
package com.jalvilio.until;

import android.content.SharedPreferences;

import com.jalvilio.bean.User_Guardian_Bean;

/**Cookic数据工具类*/
public class CookicUntil {


    public static User_Guardian_Bean getUser() {
        return user;
    }

    public static void setUser(User_Guardian_Bean user) {
        CookicUntil.user = user;
    }

    /**
     * Starts as an empty bean, so getUser returns an object before any setUser call; isFirstUse
     * and editor stay null until something assigns them.
     */
    public static User_Guardian_Bean user = new User_Guardian_Bean();

    /**是否第一次启动*/
    public static Boolean isFirstUse;

    public static final String NAME = "login";

    /**登录密码标识名*/
    public static final String PWD = "pwd";

    /**连接云平台的图片地址前缀*/
    public static final String IMG_HEAD = "http://www.img-host.example/yzzs/";
    /**连接云平台的图片120px*/
    public static final String IMG_END_120 = "@1e_80w_80h_0c_0i_1o_1x.png";

    /**连接云平台的图片240px*/
    public static final String IMG_END_240 = "@1e_160w_160h_0c_0i_1o_1x.png";

    public static SharedPreferences.Editor editor;

}
