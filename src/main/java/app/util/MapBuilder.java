/*
 * Returns a new mutable HashMap holding one pair, so callers can add more entries to it.
 */
package app.util;

import java.util.HashMap;

/**
 * 快速构建参数Map
 */
public class MapBuilder {

    public static HashMap<String, String> of(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
