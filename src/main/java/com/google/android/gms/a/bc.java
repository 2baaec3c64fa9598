/*
 * Runnable that completes a parameter map and passes it on: it fills a missing "&cid" from b.f,
 * then, unless either guard call is true, merges and clears b.e's parameters once and hands the
 * map to b.h.
 */
package com.google.android.gms.a;

import android.text.TextUtils;

import java.util.Map;

class bc
    implements Runnable
{

    bc(bb bb1, Map map)
    {
        b = bb1;
        a = map;
    }

    public void run()
    {
        if(TextUtils.isEmpty((CharSequence)a.get("&cid")))
            a.put("&cid", b.f);
        if(!a_2.a(b.i).c() && !b.c(a))
        {
            if(!TextUtils.isEmpty(b.e))
            {
                bf.a().a(true);
                a.putAll((new d()).d(b.e).a());
                bf.a().a(false);
                b.e = null;
            }
            b.e(a);
            b.d(a);
            Map map = bl.a(a);
            // Long.valueOf throws NumberFormatException if "&ht" is absent or not numeric.
            b.h.a(map, Long.valueOf((String)a.get("&ht")).longValue(), bb.access$2900(b, a), b.d);
        }
    }

    final bb b;
    final Map a;
}
