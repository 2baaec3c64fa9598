// Stand-in for the device's GL context object under Robolectric (the real class needs the
// phone's native library). Test and run class path only.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

public class GLImpl implements GL {
}
