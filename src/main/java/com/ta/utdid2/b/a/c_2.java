package com.ta.utdid2.b.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.ta.utdid2.a.a.f;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps one preference set in two places, app-private SharedPreferences (a) and an
 * external-storage copy (a_6), stamped with "t" and "t2" timestamps. The constructor reconciles
 * the two copies.
 */
public class c_2 {
    private SharedPreferences a = null;
    private b a_6 = null;
    private SharedPreferences.Editor a_7 = null;
    private b.a a_8 = null;
    private String b = "";
    private String c = "";
    private Context mContext = null;
    private boolean f_3 = false;
    private boolean g = false;
    private boolean h = false;
    private d a_9 = null;
    private boolean i = false;

    public c_2(Context context, String dirName, String prefName, boolean enabled, boolean preferExternal) {
        this.f_3 = enabled;
        this.i = preferExternal;
        this.b = prefName;
        this.c = dirName;
        mContext = context;
        long localTs = 0;
        long externalTs = 0;

        if (mContext != null) {
            a = mContext.getSharedPreferences(prefName, 0);
            localTs = a.getLong("t", 0);
        }

        String state = null;

        try {
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // "mounted" allows reading and writing (g, h), and "mounted_ro" only reading. Any other
        // state, or one where f.a holds, disables the external copy.
        if (f.a(state)) {
            g = h = false;
        } else if (state.equals("mounted")) {
            g = h = true;
        } else if (state.equals("mounted_ro")) {
            g = true;
            h = false;
        } else {
            g = h = false;
        }

        // Sync the local and external copies; the newer timestamp wins.
        if ((g || h) && mContext != null && !f.a(dirName)) {
            this.a_9 = this.a(dirName);
            if (this.a_9 != null) {
                try {
                    this.a_6 = this.a_9.a(prefName, 0);
                    externalTs = this.a_6.getLong("t", 0);
                    // Compared by "t": the newer side overwrites the older, and on a tie local is
                    // copied out. The destination is reopened after each copy so the handle sees
                    // the new content.
                    if (!preferExternal) {
                        if (localTs > externalTs) {
                            this.a(a, this.a_6);
                            this.a_6 = this.a_9.a(prefName, 0);
                        } else if (localTs < externalTs) {
                            this.a(this.a_6, a);
                            a = mContext.getSharedPreferences(prefName, 0);
                        } else if (localTs == externalTs) {
                            this.a(a, this.a_6);
                            this.a_6 = this.a_9.a(prefName, 0);
                        }
                    } else {
                        // Here "t2" decides, and the older nonzero stamp wins. A zero stamp means
                        // that side was never stamped, so the other side is copied over it.
                        localTs = a.getLong("t2", 0);
                        externalTs = this.a_6.getLong("t2", 0);
                        if (localTs < externalTs && localTs > 0) {
                            this.a(a, this.a_6);
                            this.a_6 = this.a_9.a(prefName, 0);
                        } else if (localTs > externalTs && externalTs > 0) {
                            this.a(this.a_6, a);
                            a = mContext.getSharedPreferences(prefName, 0);
                        } else if (localTs == 0 && externalTs > 0) {
                            this.a(this.a_6, a);
                            a = mContext.getSharedPreferences(prefName, 0);
                        } else if (externalTs == 0 && localTs > 0) {
                            this.a(a, this.a_6);
                            this.a_6 = this.a_9.a(prefName, 0);
                        } else if (localTs == externalTs) {
                            this.a(a, this.a_6);
                            this.a_6 = this.a_9.a(prefName, 0);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

        // In preferExternal mode these hold the "t2" values, otherwise the "t" values. Both copies
        // get a fresh "t2" when the values differ or both are zero. In preferExternal mode they
        // get it only when both are zero, so an existing "t2" is kept.
        if (localTs != externalTs || localTs == 0 && externalTs == 0) {
            long ct = System.currentTimeMillis();
            if (!this.i || this.i && localTs == 0 && externalTs == 0) {
                if (this.a != null) {
                    SharedPreferences.Editor ed = this.a.edit();
                    ed.putLong("t2", ct);
                    ed.commit();
                }

                try {
                    if (this.a_6 != null) {
                        b.a ed2 = this.a_6.a();
                        ed2.a("t2", ct);
                        ed2.commit();
                    }
                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * Also caches the factory in a_9; returns null when there is no external directory.
     */
    private d a(String dirName) {
        d factory = null;
        File dir = this.a_6(dirName);
        if (dir != null) {
            factory = new d(dir.getAbsolutePath());
            this.a_9 = factory;
        }

        return factory;
    }

    private File a_6(String dirName) {
        File external = Environment.getExternalStorageDirectory();
        File dir = null;
        if (external != null) {
            // Path is the external storage root plus dirName; missing directories are created.
            dir = new File(String.format("%s%s%s", external.getAbsolutePath(), File.separator, dirName));
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }

        return dir;
    }

    // Replaces the external store's content with the local preferences.
    private void a(SharedPreferences from, b to) {
        if (from != null && to != null) {
            b.a exEditor = to.a();
            if (exEditor != null) {
                exEditor.b();
                Map<String, ?> allValues = from.getAll();
                Iterator iterator = allValues.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, ?> entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    Object v = entry.getValue();
                    // Values of other types, such as string sets, are not carried over.
                    if (v instanceof String) {
                        exEditor.a(key, (String) v);
                    } else if (v instanceof Integer) {
                        exEditor.a(key, (Integer) v);
                    } else if (v instanceof Long) {
                        exEditor.a(key, (Long) v);
                    } else if (v instanceof Float) {
                        exEditor.a(key, (Float) v);
                    } else if (v instanceof Boolean) {
                        exEditor.a(key, (Boolean) v);
                    }
                }

                try {
                    exEditor.commit();
                } catch (Exception e) {
                }

            }
        }
    }

    // Replaces the local preferences with the external store's content.
    private void a(b from, SharedPreferences to) {
        if (from != null && to != null) {
            SharedPreferences.Editor spEditor = to.edit();
            if (spEditor != null) {
                // Cleared first so keys absent from the source do not survive; only the five
                // listed value types are copied.
                spEditor.clear();
                Map<String, ?> allValues = from.getAll();
                Iterator iterator = allValues.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, ?> entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    Object v = entry.getValue();
                    if (v instanceof String) {
                        spEditor.putString(key, (String) v);
                    } else if (v instanceof Integer) {
                        spEditor.putInt(key, (Integer) v);
                    } else if (v instanceof Long) {
                        spEditor.putLong(key, (Long) v);
                    } else if (v instanceof Float) {
                        spEditor.putFloat(key, (Float) v);
                    } else if (v instanceof Boolean) {
                        spEditor.putBoolean(key, (Boolean) v);
                    }
                }

                spEditor.commit();
            }
        }
    }

    /**
     * Commits pending edits when the external store's a_6() reports false. Returns false when
     * there is no external store.
     */
    private boolean b() {
        if (this.a_6 != null) {
            boolean ret = this.a_6.a_6();
            if (!ret) {
                this.commit();
            }

            return ret;
        } else {
            return false;
        }
    }

    private void b_4() {
        if (this.a_7 == null && this.a != null) {
            this.a_7 = this.a.edit();
        }

        // The external editor is created only when external storage is writable (h).
        if (this.h && this.a_8 == null && this.a_6 != null) {
            this.a_8 = this.a_6.a();
        }

        this.b();
    }

    public void putString(String k, String v) {
        // Key "t" is reserved for the commit timestamp and cannot be written directly. Each write
        // goes to both copies when their editors exist.
        if (!f.a(k) && !k.equals("t")) {
            this.b_4();
            if (this.a_7 != null) {
                this.a_7.putString(k, v);
            }

            if (this.a_8 != null) {
                this.a_8.a(k, v);
            }

        }
    }

    public void remove(String k) {
        if (!f.a(k) && !k.equals("t")) {
            this.b_4();
            if (this.a_7 != null) {
                this.a_7.remove(k);
            }

            if (this.a_8 != null) {
                this.a_8.a(k);
            }

        }
    }

    /**
     * Stamps "t" only when preferExternal is off, then reopens the local preferences. The external
     * copy is committed or created only while storage is "mounted". A failed commit on either side
     * yields false.
     */
    public boolean commit() {
        boolean ret = true;
        long ct = System.currentTimeMillis();
        if (this.a_7 != null) {
            if (!this.i && this.a != null) {
                this.a_7.putLong("t", ct);
            }

            if (!this.a_7.commit()) {
                ret = false;
            }
        }

        if (this.a != null && this.mContext != null) {
            this.a = this.mContext.getSharedPreferences(this.b, 0);
        }

        String state = null;

        try {
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!f.a(state)) {
            if (state.equals("mounted")) {
                if (this.a_6 != null) {
                    try {
                        if (this.a_8 != null && !this.a_8.commit()) {
                            ret = false;
                        }
                    } catch (Exception e) {
                        ret = false;
                    }
                } else {
                    // External storage became available: create the external copy now.
                    d factory = this.a(this.c);
                    if (factory != null) {
                        this.a_6 = factory.a(this.b, 0);
                        if (!this.i) {
                            this.a(this.a, this.a_6);
                        } else {
                            // With preferExternal the external content overwrites local; otherwise
                            // local is copied out.
                            this.a(this.a_6, this.a);
                        }

                        this.a_8 = this.a_6.a();
                    }
                }
            }

            // && binds tighter: this means "mounted", or "mounted_ro" with an external store
            // present; either way the external store is reopened to reflect the commit.
            if (state.equals("mounted") || state.equals("mounted_ro") && this.a_6 != null) {
                try {
                    if (this.a_9 != null) {
                        this.a_6 = this.a_9.a(this.b, 0);
                    }
                } catch (Exception e) {
                }
            }
        }

        return ret;
    }

    /**
     * A non-empty local value wins; otherwise the external value is used, and "" when neither
     * exists.
     */
    public String getString(String k) {
        this.b();
        String v;
        if (this.a != null) {
            v = this.a.getString(k, "");
            if (!f.a(v)) {
                return v;
            }
        }

        if (this.a_6 != null) {
            v = this.a_6.getString(k, "");
            return v;
        } else {
            return "";
        }
    }
}
