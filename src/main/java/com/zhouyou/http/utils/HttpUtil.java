/*
 * Static helpers for building request URLs, signing requests and encrypting or decrypting
 * payloads. Query strings are built two ways: createUrlFromParams appends raw values, while
 * getAbsoluteUrl passes the URL map of HttpParams to getQueryUrlNoGenlang, which trims and UTF-8
 * encodes each pair. getTkToken derives an MD5 signature from the URL path, sorted parameter
 * values, a timestamp and a fixed salt, and uses hasUrlEncoded to avoid encoding a value twice.
 * The RSA methods encrypt with an embedded public key or pass bytes to native RsaJni routines, and
 * each returns an empty string on a caught failure. Two device checks report proxy settings and
 * the debuggable flag.
 */
package com.zhouyou.http.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.rsa.jni.Base64Utils;
import com.rsa.jni.RsaJni;
import com.zhouyou.http.model.HttpParams;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.KeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * <p>描述：HttpUtil</p>
 */
public class HttpUtil {
    private static final String ENCODING = "utf-8";
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Character codes 0–255 that hasUrlEncoded accepts without escaping: ASCII letters, digits and
     * + - _ . *.
     */
    private static BitSet dontNeedEncoding;
    static {
        dontNeedEncoding = new BitSet(256);
        int i;
        for (i = 97; i <= 122; i++) {
            dontNeedEncoding.set(i);
        }
        for (i = 65; i <= 90; i++) {
            dontNeedEncoding.set(i);
        }
        for (i = 48; i <= 57; i++) {
            dontNeedEncoding.set(i);
        }
        dontNeedEncoding.set((int)'+');
        dontNeedEncoding.set((int)'-');
        dontNeedEncoding.set((int)'_');
        dontNeedEncoding.set((int)'.');
        dontNeedEncoding.set((int)'*');
    }

    /**
     * Scans left to right. Each character must be in dontNeedEncoding or start a %XX escape with
     * two uppercase hex digits; anything else returns false. Example: "a%2Bb" gives true, while "a
     * b" and "%2b" give false, and an empty string gives true. Characters above 255 are never in
     * the set, so they give false.
     */
    public static boolean hasUrlEncoded(String paramString) {
        boolean flag = false;
        for (int i = 0; i < paramString.length(); i++) {
            char c = paramString.charAt(i);
            if (dontNeedEncoding.get((int) c)) {
                continue;
            }
            // The bound keeps both following characters inside the string. A '%' in either of the
            // last two positions falls through to false.
            if ((c == '%') && (i + 2 < paramString.length())) {
                //判断是否符合urlEncode规范
                char c1 = paramString.charAt(++i);
                char c2 = paramString.charAt(++i);
                if (isDigit16Char(c1) && isDigit16Char(c2)) {
                    continue;
                }
            }
            return false;
        }
        return !flag;
    }

    /**
     * Only '0'-'9' and uppercase 'A'-'F' count, so an escape written in lowercase, such as %2f, is
     * treated as not encoded.
     */
    private static boolean isDigit16Char(char paramChar) {
        return ((paramChar >= '0') && (paramChar <= '9')) || ((paramChar >= 'A') && (paramChar <= 'F'));
    }

    /**
     * notes : pass in the url and parameters, and then load it as a get request parameter
     *
     * @param url    post请求的url
     * @param params post的参数
     * @return
     */
    public static String createUrlFromParams(String url, Map<String, String> params) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(url);

            if (url.indexOf('&') > 0 || url.indexOf('?') > 0) {
                sb.append("&");
            } else {
                sb.append("?");
            }
            for (Map.Entry<String, String> urlParams : params.entrySet()) {
                String urlValues = urlParams.getValue();
                //不对参数值进行编码
                String urlValue = urlValues;
                sb.append(urlParams.getKey()).append("=").append(urlValue);
                sb.append("&");
            }
            // Drops the trailing '&'. With an empty map it drops the separator appended above
            // instead, so the url comes back unchanged.
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        } catch (Exception e) {
            HttpLog.e(e.getMessage());
        }
        // Reached only after an exception, for example from a null map, has been logged; the input
        // url is returned as it was.
        return url;
    }

    /**
     * 拼接参数到Url内
     *
     * @param url
     * @param params
     * @return
     */
    public static String getAbsoluteUrl(final String url, final HttpParams params) {
        String absoluteUrl = url;
        // Without URL parameters the url is returned untouched. Otherwise the result comes from
        // getQueryUrlNoGenlang, which can return null.
        if (params == null || params.urlParamsMap == null || params.urlParamsMap.isEmpty()) {
            return absoluteUrl;
        }
        return getQueryUrlNoGenlang(params.urlParamsMap, url);
    }

    /**
     * 拼接请求参数
     *
     * @param params
     * @return
     */
    public static String getQueryUrlNoGenlang(LinkedHashMap<String, String> params, String url) {
        // Returns null for an empty map or url, and also on any exception during encoding.
        if (params == null || params.isEmpty() || TextUtils.isEmpty(url)) return null;

        StringBuilder sb = new StringBuilder();

        try {

            // A url that already ends in '?' gets no separator. One that contains '?' elsewhere
            // gets '&', and any other url gets '?'.
            if (!url.endsWith("?")) {
                if (url.contains("?"))
                    sb.append("&");
                else
                    sb.append("?");
            }

            for (String key : params.keySet()) {
                String value = params.get(key);
                // Pairs are skipped for an empty key or value before trimming, so a value made
                // only of spaces is kept and encoded as an empty string.
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value))
                    continue;
                value = value.trim();
                key = key.trim();
                sb.append(URLEncoder.encode(key, ENCODING));// 将key中字符转换为UTF-8编码
                sb.append("=");
                sb.append(URLEncoder.encode(value, ENCODING));// 将value值做转码 ，避免中文出现
                sb.append("&");
            }

            String sbString = sb.toString();

            // Cuts the final '&'. If every pair was skipped, sb holds only the separator or
            // nothing at all, so the url stays unchanged.
            if (!TextUtils.isEmpty(sbString)) {
                url += sbString.substring(0, sbString.length() - 1);
                return url;
            }
            return url;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取签名 MD5(Path+w2+TTTT+KKKK)
     * sign：{保护隐私，签名}
     * ❖ 1、Path：代表当前Url的绝对路径部分,如：http://api.xxx.com/mobile/user/auth/addvip?token=xxx
     * 其中的：“/mobile/user/auth/addvip”部分
     * ❖ 2、TTTT：当前系统到1970年1月1日到目前的毫秒数
     * ❖ 3、KKKK：服务端与App端协定好的某字符串（固定值，类似于盐salt值）
     * ❖ 4、w2：按参数名排序后的参数值拼装
     *
     * @param currentTimeMillis
     * @return
     */
    public static String getTkToken(long currentTimeMillis, String url, LinkedHashMap<String, String> params) {
        // The signature is MD5(path + values + timestamp + salt). An empty url gives an empty
        // string.
        if (TextUtils.isEmpty(url)) return "";
        String key = "SIGN_SALT_PLACEHOLDER";
        String currentTimeMillisStr = currentTimeMillis + "";
        //url的路径部分
        String PathPart = "";
        //url的查询部分，如："token=xxx&token=xxx&token=xxx&token=xxx";
        String query = "";
        try {
            // If the URL cannot be parsed, path and query stay empty strings.
            URL url_ = new URL(url);
            PathPart = url_.getPath();
            query = url_.getQuery();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Splitting on '?' chooses the branch. More than one piece means a non-empty query
        // follows, while a trailing '?' with nothing after it yields one piece and is signed as
        // having no parameters.
        String[] split = url.split("\\?");
        if (split.length > 1) {
            List<String> sortString = new ArrayList<>();
            List<String> sortParam = new ArrayList<>();
            Map<String, String> map = new HashMap<>();
            String strV = "";
            String[] split1 = query.split("&");
            boolean isUrlParam = false;//是否使用传入的params计算签名
            //先判断传入的params与url中的参数个数是否一致
            if (params != null && !params.isEmpty() && params.size() == split1.length) {
                isUrlParam = true;
            }
            if (isUrlParam) {
                // 判断map中的key,value是否有空
                for (String key1 : params.keySet()) {
                    String value = params.get(key1);
                    if (TextUtils.isEmpty(key1) || TextUtils.isEmpty(value)) {
                        isUrlParam = false;
                        break;
                    }
                }
            }
            if (isUrlParam) {
                // 将map 的key 转换为list 进行排序
                for (String key1 : params.keySet()) {
                    String value = params.get(key1);
                    if (TextUtils.isEmpty(key1) || TextUtils.isEmpty(value)) {
                        continue;
                    }
                    // 不对key值进行urlEncode编码
                    key1 = key1.trim();
                    String k = key1;
                    // 不对参数val值进行编码
                    value = value.trim();
                    String v = value;
                    sortString.add(k);
                    sortParam.add(v);
                }
            } else {
                // Query fallback: each segment is split on '=' and only the first two pieces are
                // used. Segments without a value are skipped, and a value containing '='
                // contributes only its part before the second '='. Values are taken as they appear
                // in the URL, already encoded.
                for (int i = 0; i < split1.length; i++) {
                    //token=xxx&token=xxx&token=xxx&token=xxx
                    String[] split2 = split1[i].split("=");
                    if (split2.length > 1) {
                        // 已经urlEncode编码的值
                        String k = split2[0];
                        //已经urlEncode编码的值
                        String v = split2[1];
                        //比如Key：token，value：xxx_token
                        sortString.add(k);
                        sortParam.add(v);
                        // A repeated key keeps its last value in map but is listed once per
                        // occurrence, so that last value is appended once for each occurrence.
                        if (!TextUtils.isEmpty(k) || !TextUtils.isEmpty(v)) {
                            //需要参与排序的参数
                            map.put(k, v);
                        }
                    }
                }
            }
            //集合转化为数组时，指定数组的实际类型
            String[] param_key = sortString.toArray(new String[sortString.size()]);
            // string数组按字母顺序排序的规则
            Arrays.sort(param_key, String.CASE_INSENSITIVE_ORDER);
            // Keys are ordered case-insensitively and their values are joined in that order with
            // no separators. Example: query "b=2&a=1" with no params, path "/p" and time 1000
            // gives the digest input "/p" + "12" + "1000" + salt.
            for (int i = 0; i < param_key.length; i++) {
                String key1 = param_key[i];
                if (isUrlParam) {
                    String value = params.get(key1);
                    // Values from params are URL-encoded unless hasUrlEncoded already accepts
                    // them, so "a b" is signed as "a+b" while "a%20b" is used as given.
                    String value2 = value;
                    //如果key的value值不带有urlEncode编码的话需要进行urlEncode对value进行编码
                    if (!hasUrlEncoded(value)) {
                        //对key的value值进行编码
                        try {
                            value2 = URLEncoder.encode(value, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    strV += value2;
                } else {
                    //参数值通过key得到
                    strV += map.get(key1);
                }
            }

            //加上时间戳、Key值KKKK
            String totalParams = PathPart + strV + currentTimeMillisStr + key;
            //进行Md5加密
            String md5Code = MD5Util.encode(totalParams);
            return md5Code;
        } else if (split.length == 1) {
            //没有任何参数
            //加上时间戳、Key值KKKK
            String totalParams = PathPart + currentTimeMillisStr + key;
            //进行Md5加密
            String md5Code = MD5Util.encode(totalParams);
            return md5Code;
        } else {
            // Reached only when splitting yields no pieces, as for a url made solely of '?'
            // characters.
            return "";
        }
    }

    /**
     * rsa加密
     *
     * @param key
     * @return
     */
    public static String rsaEncode(String key) {
        // Decodes the embedded X.509 public key, encrypts the UTF-8 bytes of key with RSA and
        // PKCS#1 v1.5 padding, and returns the ciphertext as Base64 without line breaks. That
        // padding limits input to the key's modulus length minus 11 bytes. Longer input or any
        // other exception is printed and yields an empty string.
        try {
            RSAPublicKey rsaPublicKey = null;
            //公钥
            String base64Key = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC3//sR2tXw0wrC2DySx8vNGlqt3Y7ldU9+LBLI6e1KS5lfc5jlTGF7KBTSkCHBM3ouEHWqp1ZJ85iJe59aF5gIB2klBd6h4wrbbHA2XE1sq21ykja/Gqx7/IRia3zQfxGv/qEkyGOx+XALVoOlZqDwh76o2n1vP1D+tD3amHsK7QIDAQAB";
            //分解
            byte[] buffer = Base64.decode(base64Key, Base64.DEFAULT);
            //kf
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            //把公钥密钥对象化
            KeySpec keySpec = new X509EncodedKeySpec(buffer);
            rsaPublicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
            //加密
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey);
            //得加密后的
            byte[] middleStr = cipher.doFinal(key.getBytes("UTF-8"));
            String str = Base64.encodeToString(middleStr, Base64.NO_WRAP);
            return str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * rsa新加密
     *
     * @param key
     * @return
     */
    public static String newRsaEncode(String key) {
        // Converts key with Base64Utils.stringToBytes, encrypts it natively with RsaJni and
        // Base64-encodes the result without line breaks. Only Exceptions are caught here, so
        // Errors from the native call propagate, unlike in the decryption methods below.
        try {
            byte[] bytes = Base64Utils.stringToBytes(key);
            byte[] encryptBytes = RsaJni.rsaEncrypt(bytes, bytes.length);
            return Base64.encodeToString(encryptBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 新版对响应的数据进行rsa解密
     *
     * @param content
     * @return
     */
    public String rsaPublicDecryption(String content) {
        // Base64-decodes content and lets the native routine decrypt it to a string. Catching
        // Throwable also turns Errors from the native call into an empty string.
        try {
            byte[] input = Base64Utils.decode(content);
            String ret = RsaJni.rsaPublicDecryption(input, input.length);
            return ret;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same steps as rsaPublicDecryption, but static, so no HttpUtil instance is needed.
     */
    public static String stringPublicDecryption(String content) {
        try {
            byte[] input = Base64Utils.decode(content);
            String ret = RsaJni.rsaPublicDecryption(input, input.length);
            return ret;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String domainDecryption(String content) {
        try {
            byte[] input = Base64Utils.decode(content);
            // Calls the native domain decryption routine in place of the public-key one; any
            // failure gives an empty string.
            String ret = RsaJni.rsaDomainDecryption(input, input.length);
            return ret;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 判断手机是否是代理端
     *
     * @return
     */
    public static boolean isWifiProxy(Context context) {
        // On API 14 and later the JVM proxy properties are read. A missing port becomes -1, but a
        // non-numeric one makes parseInt throw NumberFormatException out of this method.
        final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        if (IS_ICS_OR_LATER) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = Proxy.getHost(context);
            proxyPort = Proxy.getPort(context);
        }
        // True only when a host is set and the port is not -1.
        return !(TextUtils.isEmpty(proxyAddress) || proxyPort == -1);
    }

    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit of the application flags. Any exception, such as one
            // from a null context, is treated as debug and returns true.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return true;
        }
    }
}
