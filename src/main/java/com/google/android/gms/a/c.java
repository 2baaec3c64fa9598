/*
 * Builds an event parameter map: the constructor sets "&t" to "event", and each setter stores one
 * key and returns this for chaining.
 */
package com.google.android.gms.a;

public class c extends d
{

    public c()
    {
        bf.a().a(bg.CONSTRUCT_EVENT);
        a("&t", "event");
    }

    public c a(String s)
    {
        a("&ec", s);
        return this;
    }

    public c b(String s)
    {
        a("&ea", s);
        return this;
    }

    public c c(String s)
    {
        a("&el", s);
        return this;
    }
}
