/* Stand-in for the UTDID SDK's string check (not served under these names): null or empty. */
package com.ta.utdid2.a.a;

public class f {

    public static boolean a(String s) {
        return s == null || s.length() == 0;
    }
}
