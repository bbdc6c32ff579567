package com.quavifen.libnetwork;

import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeUtils {

    private static final String TAG = TypeUtils.class.getSimpleName();

    private static final String TYPE_NAME_PREFIX = "class ";

    public TypeUtils() {
    }

    /**
     * Turns a Type's toString into a class name. For example, "java.util.List<java.lang.String>"
     * becomes "java.util.List" and "class com.a.Foo" becomes "com.a.Foo". Only the "class " prefix
     * is removed. A null type gives "".
     */
    public static String getClassName(Type type) {
        if (type == null) {
            return "";
        } else {
            String className = type.toString();
            Log.w(TAG, "className:" + className);
            int index = className.indexOf("<");
            if (index > 0) {
                className = className.substring(0, index);
            }
            return className.startsWith(TYPE_NAME_PREFIX) ? className.substring(TYPE_NAME_PREFIX.length()) : className;
        }
    }

    /**
     * Returns null for a null type; ClassNotFoundException from Class.forName reaches the caller.
     */
    public static Class<?> getClass(Type type)
            throws ClassNotFoundException {
        String className = getClassName(type);
        if (className != null && !className.isEmpty()) {
            return Class.forName(className);
        } else {
            return null;
        }
    }

    /**
     * Looks up the class whose name lies between the last "<" and the last ">" of the type's name,
     * e.g. com.a.Foo for java.util.List<com.a.Foo>. Only ClassNotFoundException is caught, and it
     * yields null.
     */
    public static Class getTClass(Type type) {
        Class aClass = null;
        try {
            String className = type.toString();
            className = className.substring(className.lastIndexOf("<") + 1, className.lastIndexOf(">")); //获取泛型中的class name
            aClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();

        }
        return aClass;
    }
    /**
     * 通过泛型获取实际类型
     *
     * @param obj 当前对象:通常为类this
     * @param <T> 泛型参数
     * @return Class<T> 泛型参数的实际类型(Class)
     */

    public static <T> Class getInterfaceTClass(T obj) {
        // The interface lookup is outside the try, so a null obj or a class with no interfaces
        // throws here.
        Class tClass = null;
        // 使用反射，获取obj的class所实现的第一个接口的Type
        Type superClassType = obj.getClass().getGenericInterfaces()[0];
        // 如果superClassType不是ParameterizedType的实例，则返回null
        if (!(superClassType instanceof ParameterizedType)) {
            return tClass;
        }
        // 获取泛型参数的类型
        Type[] types = ((ParameterizedType) superClassType).getActualTypeArguments();
        try {
            // 获取第一个泛型参数的实际类型
            tClass = getTClass(types[0]);
            System.out.println("tClass=>" + tClass);
        } catch (Exception e) {
            Log.e(TAG, "getTClass=>" + e.getMessage());
            e.printStackTrace();
        }
        return tClass;
    }

    public static <T> Class getInterfaceClass(T obj) {
        // A null obj, a class without interfaces, or an unknown class name all end in null instead
        // of throwing.
        try {
            // 使用反射，获取obj的class所实现的第一个接口的Type
            Type superClassType = obj.getClass().getGenericInterfaces()[0];
            // 如果superClassType不是ParameterizedType的实例，则返回null
            if (!(superClassType instanceof ParameterizedType)) {
                return null;
            }
            // 获取泛型参数的类型
            Type[] types = ((ParameterizedType) superClassType).getActualTypeArguments();
            Type classType = types[0];
            // Only types[0] is used; the loop just logs every argument.
            for (Type type : types) {
                Log.w(TAG, "classType=>" + type);
            }


            return getClass(classType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike the Class variants, this keeps type arguments, which is why HttpHelper passes it to
     * Gson. A subclass of a callback class sees only its own superclass and may get null.
     */
    public static <T> Type getInterfaceType(T obj) {
        try {
            // 使用反射，获取obj的class的泛型父类的Type
            Type superClassType = obj.getClass().getGenericSuperclass();
            // 如果superClassType不是ParameterizedType的实例，则返回null
            if (!(superClassType instanceof ParameterizedType)) {
                return null;
            }
            // 获取泛型参数的类型
            Type[] types = ((ParameterizedType) superClassType).getActualTypeArguments();
            // For ApiCallBack<Foo>, this is Foo.
            return types[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
