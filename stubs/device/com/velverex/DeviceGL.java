// Stand-in for the phone's OpenGL ES 2.0 driver under Robolectric, where GLES20 calls do nothing:
// shaders and programs get ids and compile and link, version queries answer "OpenGL ES 2.0", every
// other call does nothing. Test and run class path only.
package com.velverex;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class DeviceGL implements InvocationHandler {
	private int nextId = 1;

	public static GL20 gl20() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] { GL20.class }, new DeviceGL());
	}

	public static GL10 gl10() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] { GL10.class }, new DeviceGL());
	}

	public Object invoke(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		Class<?> type = method.getReturnType();
		if (name.equals("hashCode"))
			return System.identityHashCode(proxy);
		if (name.equals("equals"))
			return proxy == args[0];
		if (name.equals("toString"))
			return "DeviceGL";
		if (name.equals("glCreateShader") || name.equals("glCreateProgram") || name.startsWith("glGen") && type == int.class)
			return nextId++;
		if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
				&& ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
			((IntBuffer) args[2]).put(0, 1);
			return null;
		}
		if (type == String.class)
			return name.equals("glGetString") ? "OpenGL ES 2.0" : "";
		if (type == int.class)
			return 0;
		if (type == boolean.class)
			return false;
		if (type == float.class)
			return 0f;
		return null;
	}
}
