// Stand-in for an outside HTTP library that can't be had: the request method.
package com.f.a;

public enum l {
    GET
}
