package callnumber.gtdev5.com.analogTelephone.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class Apputils {

    /**
     * Appends the map to the URL as a query, keys and values URL-encoded in UTF-8 and kept in the
     * map's order: ("http://h/p", {tel=138}) gives "http://h/p?tel=138". An empty or null map
     * leaves the URL unchanged.
     */
    public static String attachHttpGetParams(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url).append('?');
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!first) {
                sb.append('&');
            }
            first = false;
            sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
            throw new IllegalStateException(e);
        }
    }
}
