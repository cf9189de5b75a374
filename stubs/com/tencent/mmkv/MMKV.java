/*
 * Stand-in for MMKV (com.tencent:mmkv), whose native library does not load on a desktop JVM.
 * A small working replacement with the members the app calls: each store id is a properties file
 * under the app's files dir; the crypt key is not used.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Properties;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;

    private static File rootDir;
    private static final HashMap<String, MMKV> instances = new HashMap<>();

    private final String id;
    private File file;
    private final Properties values = new Properties();

    private MMKV(String id) {
        this.id = id;
        load();
    }

    /** Reads the store's file under the current root; without a root the store is in memory only. */
    private synchronized void load() {
        file = rootDir == null ? null : new File(rootDir, id.replace('/', '_'));
        values.clear();
        if (file != null && file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static synchronized String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        // Stores opened before keep their objects and read their files under the new root.
        for (MMKV kv : instances.values()) {
            kv.load();
        }
        return rootDir.getPath();
    }

    /**
     * Works before initialize, keeping the store in memory, where MMKV throws
     * IllegalStateException; the mode is ignored, so stores are not shared across processes.
     */
    public static synchronized MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        MMKV kv = instances.get(mmapID);
        if (kv == null) {
            kv = new MMKV(mmapID);
            instances.put(mmapID, kv);
        }
        return kv;
    }

    public synchronized String getString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public synchronized boolean getBoolean(String key, boolean defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public boolean putString(String key, String value) {
        return set(key, value);
    }

    public boolean putBoolean(String key, boolean value) {
        return set(key, String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String data = values.getProperty(key);
        if (data == null) {
            return null;
        }
        byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        try {
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        } finally {
            parcel.recycle();
        }
    }

    public synchronized void clear() {
        values.clear();
        save();
    }

    private synchronized boolean set(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        return save();
    }

    /**
     * Rewrites the whole file on every change, where MMKV appends to a memory-mapped file.
     */
    private boolean save() {
        if (file == null) {
            return true;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
