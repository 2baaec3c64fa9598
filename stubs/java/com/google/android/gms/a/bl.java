// Stand-in for the analytics service: cleans a hit's fields.
package com.google.android.gms.a;

import java.util.HashMap;
import java.util.Map;

public class bl {

    /** a new map of the entries whose key and value are not null */
    public static Map<String, String> a(Map<String, String> fields) {
        Map<String, String> out = new HashMap<String, String>();
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null)
                out.put(entry.getKey(), entry.getValue());
        }
        return out;
    }
}
