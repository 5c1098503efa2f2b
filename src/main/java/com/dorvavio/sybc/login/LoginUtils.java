/*
 * Static helpers over the "login_data" preference string that LogInActivity writes. An empty
 * stored value means nobody is logged in. Otherwise the value is parsed as a User.
 */
package com.dorvavio.sybc.login;

import android.content.Context;

import com.dorvavio.sybc.beans.User;
import com.dorvavio.sybc.utils.SharedPreferencesUtils;
import com.google.gson.Gson;

public class LoginUtils {

    /*
    * true未登陆（无登录数据），false已登陆
    * */
    public static boolean IS_Login(Context activity){
             String temp = SharedPreferencesUtils.getParam(activity, "login_data", "")
                    .toString().trim();
             if (temp.equals("")){
                 return true;
             }else{
                 return false;
             }
    }

    /*
    *判断账号是否被限制（状态为2时返回true）
    * */
    public static boolean IS_User_Status(String userType){
        // Returns true only for exactly "2"; an empty or any other value gives false, and a null
        // argument throws a NullPointerException.
        if (userType.equals("")){
            return false;
        }else {
            if (userType.equals("2")) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static User getUserDataInfo(Context mContext) {
        String temp = SharedPreferencesUtils.getParam(mContext, "login_data", "")
                .toString().trim();
        // Callers get null when no login data is stored and must check for it before use.
        if (temp.equals("")){
            return null;
        }else{
            User mUser = new Gson().fromJson(temp, User.class);
            return mUser;
        }
    }
}
