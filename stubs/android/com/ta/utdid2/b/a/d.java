/* Stand-in for the UTDID SDK's store factory (not served under these names): named stores in a folder. */
package com.ta.utdid2.b.a;

import java.io.File;

public class d {
    private final File dir;

    public d(String dirPath) {
        this.dir = new File(dirPath);
    }

    public b a(String name, int mode) {
        dir.mkdirs();
        return new b(new File(dir, name + ".properties"));
    }
}
