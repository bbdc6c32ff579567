/*
 * Stand-in for the UTDID SDK's file-backed store (not served under these names): typed values kept
 * in a properties file, with an editor that commits them to it.
 */
package com.ta.utdid2.b.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class b {
    private final File file;

    b(File file) {
        this.file = file;
    }

    private Map<String, Object> read() {
        Map<String, Object> values = new HashMap<>();
        if (!file.exists()) {
            return values;
        }
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        } catch (IOException e) {
            return values;
        }
        for (String key : props.stringPropertyNames()) {
            String raw = props.getProperty(key), v = raw.substring(2);
            switch (raw.charAt(0)) {
                case 'i': values.put(key, Integer.valueOf(v)); break;
                case 'l': values.put(key, Long.valueOf(v)); break;
                case 'f': values.put(key, Float.valueOf(v)); break;
                case 'b': values.put(key, Boolean.valueOf(v)); break;
                default: values.put(key, v);
            }
        }
        return values;
    }

    public Map<String, ?> getAll() {
        return read();
    }

    public long getLong(String key, long defValue) {
        Object v = read().get(key);
        return v instanceof Long ? (Long) v : defValue;
    }

    public String getString(String key, String defValue) {
        Object v = read().get(key);
        return v instanceof String ? (String) v : defValue;
    }

    /** Whether the store's file exists. */
    public boolean a_6() {
        return file.exists();
    }

    public a a() {
        return new a();
    }

    /** Editor: changes are kept until commit writes them. */
    public class a {
        private final Map<String, Object> changes = new HashMap<>();
        private boolean clear;

        public a a(String key, String value) { changes.put(key, value); return this; }
        public a a(String key, int value) { changes.put(key, value); return this; }
        public a a(String key, long value) { changes.put(key, value); return this; }
        public a a(String key, float value) { changes.put(key, value); return this; }
        public a a(String key, boolean value) { changes.put(key, value); return this; }
        public a a(String key) { changes.put(key, null); return this; }
        public a b() { clear = true; changes.clear(); return this; }

        public boolean commit() {
            Map<String, Object> values = clear ? new HashMap<>() : read();
            for (Map.Entry<String, Object> change : changes.entrySet()) {
                if (change.getValue() == null) {
                    values.remove(change.getKey());
                } else {
                    values.put(change.getKey(), change.getValue());
                }
            }
            Properties props = new Properties();
            for (Map.Entry<String, Object> value : values.entrySet()) {
                Object v = value.getValue();
                char type = v instanceof Integer ? 'i' : v instanceof Long ? 'l' : v instanceof Float ? 'f' : v instanceof Boolean ? 'b' : 's';
                props.setProperty(value.getKey(), type + ":" + v);
            }
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                props.store(out, null);
                changes.clear();
                clear = false;
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }
}
