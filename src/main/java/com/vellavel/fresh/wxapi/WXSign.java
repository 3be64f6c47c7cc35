/*
 * Builds the MD5 signature for a WeChat app payment request. getWXSign places the six payment
 * fields under their lowercase parameter names in a TreeMap. createSign joins them in sorted key
 * order as k=v& pairs, appends key=..., and hashes the result. MD5Encode and the two hex helpers
 * turn the digest into a hex string, which createSign upper-cases.
 */
package com.vellavel.fresh.wxapi;

import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class WXSign {

    public static String getWXSign(String appid, String noncestr, String packageName, String partnerid, String prepayid, String timeStamp, String key)
    {
        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("appid", appid);
        parameters.put("noncestr", noncestr);
        parameters.put("package", packageName);
        parameters.put("partnerid", partnerid);
        parameters.put("prepayid", prepayid);
        parameters.put("timestamp", timeStamp);
        return createSign("UTF-8", parameters, key);
    }

    private static String createSign(String characterEncoding, SortedMap<Object, Object> parameters, String key)// 生成签名
    {
        StringBuffer sb = new StringBuffer();
        // Because the map is a TreeMap, keys come out in ascending string order: appid, noncestr,
        // package, partnerid, prepayid, timestamp. Null or empty values and any sign or key
        // entries are skipped, so appid=A with an empty noncestr gives appid=A&package=... with
        // noncestr left out entirely.
        Set es = parameters.entrySet();
        Iterator it = es.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            if (null != v && !"".equals(v) && !"sign".equals(k)
                    && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        // The key goes last with no trailing ampersand, so the string ends ...&timestamp=T&key=K.
        sb.append("key=" + key);
        return MD5Encode(sb.toString(), characterEncoding).toUpperCase();
    }

    private static String MD5Encode(String origin, String charsetname) {
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // With a null or empty charset name the bytes come from the platform default charset;
            // otherwise from the named one, which createSign sets to UTF-8.
            if (charsetname == null || "".equals(charsetname))
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes()));
            else
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes(charsetname)));
        } catch (Exception exception) {
        }
        return resultString;
    }

    private static String byteArrayToHexString(byte b[]) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++)
            resultSb.append(byteToHexString(b[i]));

        return resultSb.toString();
    }

    private static String byteToHexString(byte b) {
        // Java bytes are signed, so adding 256 maps -128..-1 to 128..255. For example -1 becomes
        // 255, giving d1 15 and d2 15, "ff"; 10 gives "0a". Each byte always yields two
        // characters.
        int n = b;
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    private static String[] hexDigits = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};
}
