/*
 * Writes go through putString and remove, which stage changes on editors that prepareEditors
 * creates on first use; only commit() persists them, and without preferExternal it also stamps "t"
 * with the current time. getString reads the local copy first and falls back to the external copy.
 * The external copy is used only when external storage is mounted and a directory name is given,
 * and commit() creates it later if storage mounts after construction. Callers cannot set or remove
 * "t", because commit manages it.
 */
package com.ta.utdid2.b.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.ta.utdid2.a.a.f;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps one preference set in two places, app-private SharedPreferences and an external-storage
 * copy, stamped with "t" and "t2" timestamps. The constructor reconciles the two copies.
 */
public class c_2 {
    private SharedPreferences localPrefs = null;
    private b externalPrefs = null;
    private SharedPreferences.Editor localEditor = null;
    private b.a externalEditor = null;
    private String prefName = "";
    private String dirName = "";
    private Context mContext = null;
    private boolean enabled = false;
    /**
     * Both are set once in the constructor from the storage state, and externalWritable decides
     * whether an external editor is ever created.
     */
    private boolean externalReadable = false;
    private boolean externalWritable = false;
    private d externalFactory = null;
    /**
     * When false, "t" decides which copy wins and commit stamps "t"; when true, "t2" decides and
     * commit leaves "t" untouched.
     */
    private boolean preferExternal = false;

    public c_2(Context context, String dirName, String prefName, boolean enabled, boolean preferExternal) {
        this.enabled = enabled;
        this.preferExternal = preferExternal;
        this.prefName = prefName;
        this.dirName = dirName;
        mContext = context;
        long localTs = 0;
        long externalTs = 0;

        if (mContext != null) {
            // Mode 0 is Context.MODE_PRIVATE; localTs stays 0 when there is no context or no
            // stored "t".
            localPrefs = mContext.getSharedPreferences(prefName, 0);
            localTs = localPrefs.getLong("t", 0);
        }

        String state = null;

        try {
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // "mounted" allows reading and writing, and "mounted_ro" only reading. Any other
        // state, or one where f.a holds, disables the external copy.
        if (f.a(state)) {
            externalReadable = externalWritable = false;
        } else if (state.equals("mounted")) {
            externalReadable = externalWritable = true;
        } else if (state.equals("mounted_ro")) {
            externalReadable = true;
            externalWritable = false;
        } else {
            externalReadable = externalWritable = false;
        }

        // Sync the local and external copies; the newer timestamp wins.
        if ((externalReadable || externalWritable) && mContext != null && !f.a(dirName)) {
            this.externalFactory = this.openExternalFactory(dirName);
            if (this.externalFactory != null) {
                try {
                    this.externalPrefs = this.externalFactory.a(prefName, 0);
                    externalTs = this.externalPrefs.getLong("t", 0);
                    // Without preferExternal, the copy with the larger "t" overwrites the other,
                    // and on a tie local overwrites external; for example, local t=200 and
                    // external t=150 copy local to external.
                    if (!preferExternal) {
                        if (localTs > externalTs) {
                            this.copyToExternal(localPrefs, this.externalPrefs);
                            this.externalPrefs = this.externalFactory.a(prefName, 0);
                        } else if (localTs < externalTs) {
                            this.copyToLocal(this.externalPrefs, localPrefs);
                            localPrefs = mContext.getSharedPreferences(prefName, 0);
                        } else if (localTs == externalTs) {
                            this.copyToExternal(localPrefs, this.externalPrefs);
                            this.externalPrefs = this.externalFactory.a(prefName, 0);
                        }
                    } else {
                        // With preferExternal, "t2" decides, and a missing stamp counts as 0: when
                        // both stamps are set, the smaller one wins, so local 100 and external 300
                        // copy local to external. A copy whose stamp is 0 is overwritten by the
                        // other, and on a tie local overwrites external.
                        localTs = localPrefs.getLong("t2", 0);
                        externalTs = this.externalPrefs.getLong("t2", 0);
                        if (localTs < externalTs && localTs > 0) {
                            this.copyToExternal(localPrefs, this.externalPrefs);
                            this.externalPrefs = this.externalFactory.a(prefName, 0);
                        } else if (localTs > externalTs && externalTs > 0) {
                            this.copyToLocal(this.externalPrefs, localPrefs);
                            localPrefs = mContext.getSharedPreferences(prefName, 0);
                        } else if (localTs == 0 && externalTs > 0) {
                            this.copyToLocal(this.externalPrefs, localPrefs);
                            localPrefs = mContext.getSharedPreferences(prefName, 0);
                        } else if (externalTs == 0 && localTs > 0) {
                            this.copyToExternal(localPrefs, this.externalPrefs);
                            this.externalPrefs = this.externalFactory.a(prefName, 0);
                        } else if (localTs == externalTs) {
                            this.copyToExternal(localPrefs, this.externalPrefs);
                            this.externalPrefs = this.externalFactory.a(prefName, 0);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

        // The stamps compared here are the ones read before syncing. Without preferExternal, both
        // copies get "t2" set to now whenever their "t" values differed or were both missing. With
        // preferExternal, "t2" is set only when both "t2" values were missing, so once written it
        // is kept; for example, stamps of 100 and 300 are left as they are.
        if (localTs != externalTs || localTs == 0 && externalTs == 0) {
            long ct = System.currentTimeMillis();
            if (!this.preferExternal || this.preferExternal && localTs == 0 && externalTs == 0) {
                if (this.localPrefs != null) {
                    SharedPreferences.Editor ed = this.localPrefs.edit();
                    ed.putLong("t2", ct);
                    ed.commit();
                }

                try {
                    if (this.externalPrefs != null) {
                        b.a ed2 = this.externalPrefs.a();
                        ed2.a("t2", ct);
                        ed2.commit();
                    }
                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * Also caches the factory in externalFactory; returns null when there is no external directory.
     */
    private d openExternalFactory(String dirName) {
        d factory = null;
        File dir = this.getExternalDir(dirName);
        if (dir != null) {
            factory = new d(dir.getAbsolutePath());
            this.externalFactory = factory;
        }

        return factory;
    }

    private File getExternalDir(String dirName) {
        File external = Environment.getExternalStorageDirectory();
        File dir = null;
        if (external != null) {
            // Builds the path as root + separator + dirName and creates it, with its parents, if
            // it is missing.
            dir = new File(String.format("%s%s%s", external.getAbsolutePath(), File.separator, dirName));
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }

        return dir;
    }

    // Replaces the external store's content with the local preferences.
    private void copyToExternal(SharedPreferences from, b to) {
        if (from != null && to != null) {
            b.a exEditor = to.a();
            if (exEditor != null) {
                exEditor.b();
                Map<String, ?> allValues = from.getAll();
                Iterator iterator = allValues.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, ?> entry = (Map.Entry) iterator.next();
                    String key = entry.getKey();
                    Object v = entry.getValue();
                    // Only String, Integer, Long, Float and Boolean values are copied; other
                    // types, such as string sets, are skipped.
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
                    // This method returns nothing, so a failed external commit is not reported to
                    // the constructor or to commit().
                    exEditor.commit();
                } catch (Exception e) {
                }

            }
        }
    }

    // Replaces the local preferences with the external store's content.
    private void copyToLocal(b from, SharedPreferences to) {
        if (from != null && to != null) {
            SharedPreferences.Editor spEditor = to.edit();
            if (spEditor != null) {
                // SharedPreferences applies clear() before the puts in the same commit, so keys
                // missing from the external copy are removed locally and the copied keys remain.
                spEditor.clear();
                Map<String, ?> allValues = from.getAll();
                Iterator iterator = allValues.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, ?> entry = (Map.Entry) iterator.next();
                    String key = entry.getKey();
                    Object v = entry.getValue();
                    // Copies the same five value types as copyToExternal.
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
     * When externalPrefs.a_6() returns false, the pending edits are committed through commit();
     * the method returns a_6's result, or false when there is no external copy.
     */
    private boolean commitIfExternalMissing() {
        if (this.externalPrefs != null) {
            boolean ret = this.externalPrefs.a_6();
            if (!ret) {
                this.commit();
            }

            return ret;
        } else {
            return false;
        }
    }

    /**
     * Editors are created once and kept, so every later put and remove goes through the same
     * editors until it is committed.
     */
    private void prepareEditors() {
        if (this.localEditor == null && this.localPrefs != null) {
            this.localEditor = this.localPrefs.edit();
        }

        // The external editor is created only when external storage is writable.
        if (this.externalWritable && this.externalEditor == null && this.externalPrefs != null) {
            this.externalEditor = this.externalPrefs.a();
        }

        // This runs before every write and may commit pending edits early.
        this.commitIfExternalMissing();
    }

    public void putString(String k, String v) {
        // Keys for which f.a holds are ignored, and so is the reserved stamp key "t"; nothing is
        // stored until commit() is called.
        if (!f.a(k) && !k.equals("t")) {
            this.prepareEditors();
            if (this.localEditor != null) {
                this.localEditor.putString(k, v);
            }

            if (this.externalEditor != null) {
                // When external storage was not writable at construction, externalEditor stays
                // null and the value is written only locally.
                this.externalEditor.a(k, v);
            }

        }
    }

    public void remove(String k) {
        if (!f.a(k) && !k.equals("t")) {
            this.prepareEditors();
            if (this.localEditor != null) {
                this.localEditor.remove(k);
            }

            if (this.externalEditor != null) {
                this.externalEditor.a(k);
            }

        }
    }

    public boolean commit() {
        boolean ret = true;
        long ct = System.currentTimeMillis();
        if (this.localEditor != null) {
            // Without preferExternal, the "t" stamp marks which copy was committed last, and the
            // constructor compares it on the next start.
            if (!this.preferExternal && this.localPrefs != null) {
                this.localEditor.putLong("t", ct);
            }

            if (!this.localEditor.commit()) {
                ret = false;
            }
        }

        if (this.localPrefs != null && this.mContext != null) {
            this.localPrefs = this.mContext.getSharedPreferences(this.prefName, 0);
        }

        // The storage state is queried again because it can change after construction.
        String state = null;

        try {
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!f.a(state)) {
            if (state.equals("mounted")) {
                if (this.externalPrefs != null) {
                    try {
                        // A null externalEditor, as when storage was read-only at construction,
                        // counts as success.
                        if (this.externalEditor != null && !this.externalEditor.commit()) {
                            ret = false;
                        }
                    } catch (Exception e) {
                        ret = false;
                    }
                } else {
                    // External storage became available: create the external copy now.
                    d factory = this.openExternalFactory(this.dirName);
                    if (factory != null) {
                        this.externalPrefs = factory.a(this.prefName, 0);
                        // Without preferExternal the new external copy is filled from local;
                        // otherwise local is overwritten from it. The new editor serves later
                        // writes, since this commit's edits were staged before it existed.
                        if (!this.preferExternal) {
                            this.copyToExternal(this.localPrefs, this.externalPrefs);
                        } else {
                            this.copyToLocal(this.externalPrefs, this.localPrefs);
                        }

                        this.externalEditor = this.externalPrefs.a();
                    }
                }
            }

            // Because && binds tighter than ||, this runs when storage is mounted, or read-only
            // with an external copy present; externalPrefs is then fetched again from the cached
            // factory.
            if (state.equals("mounted") || state.equals("mounted_ro") && this.externalPrefs != null) {
                try {
                    if (this.externalFactory != null) {
                        this.externalPrefs = this.externalFactory.a(this.prefName, 0);
                    }
                } catch (Exception e) {
                }
            }
        }

        // Returns false if either commit reported failure or the external commit threw.
        return ret;
    }

    public String getString(String k) {
        // Runs the same check used before writes, so a read may commit pending edits.
        this.commitIfExternalMissing();
        String v;
        if (this.localPrefs != null) {
            v = this.localPrefs.getString(k, "");
            // The local value is returned unless f.a holds for it; in that case the external copy
            // is read, and "" is returned when there is no external copy.
            if (!f.a(v)) {
                return v;
            }
        }

        if (this.externalPrefs != null) {
            v = this.externalPrefs.getString(k, "");
            return v;
        } else {
            return "";
        }
    }
}
