// Stand-in for the analytics service: the usages that bf records.
package com.google.android.gms.a;

public enum bg {
    CONSTRUCT_EVENT
}
