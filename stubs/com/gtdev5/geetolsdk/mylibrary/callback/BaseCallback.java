/*
 * Stand-in for the maker's SDK callback (com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback),
 * which is not served anywhere. Written from its callers in this app.
 */
package com.gtdev5.geetolsdk.mylibrary.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Callback of a backend call. Subclass it with the bean type as its type argument (usually as an
 * anonymous class); mType is that argument, with its own type arguments, for parsing the answer.
 */
public abstract class BaseCallback<T> {

    public Type mType;

    public BaseCallback() {
        mType = typeArgument(getClass());
    }

    /**
     * The type argument given to BaseCallback, following type variables of generic subclasses
     * down to the class that was instantiated.
     */
    private static Type typeArgument(Class<?> subclass) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> c = subclass;
        while (c != null && c != BaseCallback.class) {
            Type superclass = c.getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) superclass;
                Class<?> raw = (Class<?>) p.getRawType();
                Type[] args = p.getActualTypeArguments();
                for (int i = 0; i < args.length; i++) {
                    Type arg = args[i] instanceof TypeVariable && bound.containsKey(args[i])
                            ? bound.get(args[i]) : args[i];
                    bound.put(raw.getTypeParameters()[i], arg);
                }
            }
            c = c.getSuperclass();
        }
        Type type = bound.get(BaseCallback.class.getTypeParameters()[0]);
        if (type == null || type instanceof TypeVariable) {
            throw new IllegalStateException("BaseCallback needs its bean type as type argument");
        }
        return type;
    }

    /** Runs first, on the calling thread, before the request is sent. */
    public abstract void onRequestBefore();

    /** The server could not be reached. */
    public abstract void onFailure(Request request, Exception e);

    /** A 2xx answer whose body parsed into the bean. */
    public abstract void onSuccess(Response response, T t);

    /** Another status, or a body that did not parse. */
    public abstract void onError(Response response, int code, Exception e);
}
