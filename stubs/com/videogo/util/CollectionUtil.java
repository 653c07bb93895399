// Stand-in for the Ezviz SDK's collection helper (com.videogo.util.CollectionUtil): the SDK is
// native and not served. As in the SDK, isEmpty is true for a null or empty collection.
package com.videogo.util;

import java.util.Collection;

public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
