// Stand-in for the foundation's generic-type helper (com.didichuxing.foundation): the actual type that an object's
// class gives TypeRef's T, through its superclasses and interfaces (gson's type resolution).
package com.didichuxing.foundation.util;

import com.didi.sdk.business.api.push.TypeRef;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public final class TypeResolver {
    private TypeResolver() {
    }

    public static Type resolve(TypeRef<?> ref) {
        Class<?> type = ref.getClass();
        return $Gson$Types.resolve(type, type, TypeRef.class.getTypeParameters()[0]);
    }
}
