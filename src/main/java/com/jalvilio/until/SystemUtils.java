/*
 * Stateless static helpers; no fields are kept, so each call stands alone. A new SimpleDateFormat
 * is built on every call, so no instance is shared between threads.
 */
package com.jalvilio.until;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Input checks, the current time as text, bean-to-map conversion and relative times.
 */
public class SystemUtils {

    /**
     * True for a mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhone(String phone) {
        // matches needs the whole string to fit: 13812345678 passes, while +8613812345678 and a
        // 10-digit number fail. A null phone throws NullPointerException.
        return phone.matches("1\\d{10}");
    }

    /**
     * True when the password is invalid, i.e. its length is outside 6 to 16.
     */
    public static boolean checkPwd(String pwd) {
        // Example: 5 characters give true, 6 and 16 give false, and 17 give true.
        return pwd.length() < 6 || pwd.length() > 16;
    }

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Property name to value, as fastjson serialises the bean.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> beanToMap(Object bean) {
        // toJSON returns a JSONObject, which implements Map, for a bean; a value that serialises
        // to something else, such as a string or an array, makes the cast fail.
        return (Map<String, Object>) JSON.toJSON(bean);
    }

    /**
     * How long before now the first date is: "刚刚", "3分钟前", "2小时前", "1天前", or the date
     * ("yyyy-MM-dd") from a week on.
     */
    public static String twoDateDistance(Date before, Date now) {
        // Integer division truncates: 119 seconds is 1 minute, 150 minutes gives 2小时前, and 2879
        // minutes gives 1天前. A before later than now gives a negative count and so 刚刚.
        long minutes = (now.getTime() - before.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 7 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        // From 10080 minutes (seven days) on, the date of before is shown, formatted in the
        // default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(before);
    }
}
