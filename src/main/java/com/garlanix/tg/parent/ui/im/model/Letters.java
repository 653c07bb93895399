package com.garlanix.tg.parent.ui.im.model;

/**
 * Order of the address book sections: A to Z, then "#".
 */
final class Letters {
    private Letters() {
    }

    static int compare(String a, String b) {
        boolean aHash = a == null || "#".equals(a);
        boolean bHash = b == null || "#".equals(b);
        if (aHash || bHash) {
            // Null and "#" are equal and come after letters. Other strings use plain String order,
            // so "a" sorts after "Z".
            return aHash == bHash ? 0 : aHash ? 1 : -1;
        }
        return a.compareTo(b);
    }
}
