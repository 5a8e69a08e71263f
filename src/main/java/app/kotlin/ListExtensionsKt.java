package app.kotlin;

import g9.c_2;
import g9.d_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

import n9.e_2;

import kotlin.collections.CollectionsKt;

public class ListExtensionsKt {
    
    public static d_2<?> libraryVersionComponent(final String name, final String version) {
        n9.a_2 libraryVersion = new n9.a_2(name, version);
        d_2.b_2 builder = d_2.a(e_2.class);
        builder.d = 1;
        builder.e = new c_2(libraryVersion);
        return builder.b();
    }

    public static final <T> List<T> singletonListOf(T element) {
        List list = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(list, "singletonList(element)");
        return (List<T>)list;
    }


    /**
     * Empty lists map to the shared empty list and one element to an immutable singleton copy; longer
     * lists come back as the same instance, uncopied.
     */
    public static final <T> List<T> normalizeList(List<? extends T> list) {
        switch(list.size()) {
        case 0:
           return (List<T>) CollectionsKt.emptyList();
        case 1:
           return ListExtensionsKt.singletonListOf(list.get(0));
        default:
           return (List<T>)list;
        }
    }

}
