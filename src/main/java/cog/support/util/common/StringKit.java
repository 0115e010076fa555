/*
 * Treats a null string and the empty string alike as empty.
 */
package cog.support.util.common;

public class StringKit {
    public static boolean isNotEmpty(String str) {
        return str != null && !str.isEmpty();
    }
}
