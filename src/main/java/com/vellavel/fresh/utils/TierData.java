/*
 * Reads nested values from maps and objects by a path such as "order.items[2].name", and also
 * builds MD5 hex strings. getValue peels off one dot-separated segment at a time, getItemByList
 * resolves an optional [index] suffix, and getItem reads a Map key or calls a public no-argument
 * getter; any failure yields null.
 */
package com.vellavel.fresh.utils;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TierData {

    public static <T> T getValue(Object obj, String key) {
        if (obj == null) return null;
        try {
            // Only the first dot splits, so the rest of the path is handled by the recursive call
            // on the child value.
            int dotPosition = key.indexOf(".");
            if (dotPosition < 0) {
                return (T) getItemByList(key, obj);
            }
            Object child = getItemByList(key.substring(0, dotPosition), obj);
            if (child == null) return null;
            return getValue(child, key.substring(dotPosition + 1));
        }catch (Exception e){
            return null;
        }
    }

    private static Object getItemByList(String key, Object obj){
        // For "items[2]" group 1 is "items" and group 2 is "2"; a non-numeric index returns null
        // here, while a missing list or out-of-range index throws and getValue's catch returns
        // null.
        Pattern pattern = Pattern.compile("(.*?)\\[(.*?)]");
        Matcher matcher = pattern.matcher(key);
        if (matcher.find()) {
            try {
                String listKey = matcher.group(1);
                int subscript = Integer.parseInt(matcher.group(2));
//拿到集合
                List list = (List) getItem(listKey, obj);
                return list.get(subscript);
            } catch (NumberFormatException e) {
                return null;
            }
        }else {
            return getItem(key, obj);
        }
    }

    private static Object getItem(String key, Object obj){
        if (obj instanceof Map){
            return ((Map)obj).get(key);
        }else {
            return TierData.getFieldValueByName(key,obj);
        }
    }


    public static Object getFieldValueByName(String fieldName, Object o) {
        try {
            // For "name" the getter is getName; getMethod sees only public methods, and an empty
            // name throws inside the try, so null is returned.
            String firstLetter = fieldName.substring(0, 1).toUpperCase();
            String getter = "get" + firstLetter + fieldName.substring(1);

            Method method = o.getClass().getMethod(getter, new Class[]{});
            return method.invoke(o, new Object[]{});
        }catch (Exception e){
            return null;
        }
    }

    public static final String encrypt(String pwd) {
        char hexDigits[] = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
                'c', 'd', 'e', 'f'};
        try {
            byte[] btInput = pwd.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // Sign extension is masked away: byte 0xAB becomes int 0xFFFFFFAB, so >>> 4 & 0xf
                // gives 0xA ('a') and the low nibble gives 'b'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }


    public static <T> T getValueWithDefault(Object obj ,String key,Class type){
        T value = getValue(obj,key);
        Object result = value;
        // A null lookup becomes zero for Integer, Double and Float or an empty String; other types
        // stay null.
        if (value==null){
            if (type.equals(Integer.class)){
                result = new Integer(0);
            }else if(type.equals(Double.class)){
                result = new Double(0);
            }else if (type.equals(Float.class)){
                result = new Float(0);
            }else if(type.equals(String.class)){
                result = new String();
            }
        }
        return (T)result;
    }
}
