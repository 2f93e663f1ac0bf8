/*
 * Prepares parameters for ApiClient, whose query builder does not encode values. encodeValue
 * URL-encodes one value as UTF-8, and buildParams turns each value into a string and adds the
 * logged-in user's encoded name.
 */
package com.brivenix.shoppingguide.net;

import android.content.Context;

import com.brivenix.shoppingguide.util.common.LoginChecker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数：值按 URL 编码，组装成请求用的参数表；已登录时带上用户名（user）
 */
public class RequestParamsUtil {

    public static String encodeValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Not reached in practice, since every Java platform must support UTF-8; wrapping the
            // exception as unchecked means callers need no catch.
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, String> buildParams(Map<String, Object> params, Context context) {
        // A LinkedHashMap keeps the input map's order, with user added last.
        Map<String, String> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // String.valueOf turns a null value into the text "null" and does no encoding, so
            // values must already be encoded.
            result.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        String user = LoginChecker.getUserName(context);
        if (!user.isEmpty()) {
            // Overwrites any user entry the caller supplied.
            result.put("user", encodeValue(user));
        }
        return result;
    }
}
