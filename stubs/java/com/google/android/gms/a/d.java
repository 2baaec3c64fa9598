// Stand-in for the analytics service: the hit builder.
package com.google.android.gms.a;

import java.util.HashMap;
import java.util.Map;

public class d {

    private final Map<String, String> fields = new HashMap<String, String>();

    /** sets a field */
    public d a(String key, String value) {
        fields.put(key, value);
        return this;
    }

    /** a copy of the fields */
    public Map<String, String> a() {
        return new HashMap<String, String>(fields);
    }

    /** sets the fields of campaign parameters given as "a=b&c=d" */
    public d d(String campaign) {
        for (String pair : campaign.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                a(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return this;
    }
}
