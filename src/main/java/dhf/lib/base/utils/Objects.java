/*
 * Package-private, null-tolerant helpers for equality, hashing and toString, in the style of
 * java.util.Objects.
 */
package dhf.lib.base.utils;

import java.util.Arrays;

class Objects {

    /**
     * Two nulls give true and a single null gives false. Arrays of the same element type compare
     * element by element, Object[] recursively, while arrays of mismatched types fall through to
     * equals, which compares identity.
     */
    static boolean deepEquals(Object a, Object b) {
        if (a == null || b == null) return a == b;
        else if (a instanceof Object[] && b instanceof Object[]) return Arrays.deepEquals((Object[]) a, (Object[]) b);
        else if (a instanceof boolean[] && b instanceof boolean[]) return Arrays.equals((boolean[]) a, (boolean[]) b);
        else if (a instanceof byte[] && b instanceof byte[]) return Arrays.equals((byte[]) a, (byte[]) b);
        else if (a instanceof char[] && b instanceof char[]) return Arrays.equals((char[]) a, (char[]) b);
        else if (a instanceof double[] && b instanceof double[]) return Arrays.equals((double[]) a, (double[]) b);
        else if (a instanceof float[] && b instanceof float[]) return Arrays.equals((float[]) a, (float[]) b);
        else if (a instanceof int[] && b instanceof int[]) return Arrays.equals((int[]) a, (int[]) b);
        else if (a instanceof long[] && b instanceof long[]) return Arrays.equals((long[]) a, (long[]) b);
        else if (a instanceof short[] && b instanceof short[]) return Arrays.equals((short[]) a, (short[]) b);
        return a.equals(b);
    }

    static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Returns Arrays.hashCode of the arguments, so the result depends on their order; a call with
     * no arguments gives 1.
     */
    static int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    static String toString(Object o) {
        return o == null ? "null" : o.toString();
    }
}
