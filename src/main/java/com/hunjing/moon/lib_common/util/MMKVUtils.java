/*
 * The app's key-value store, kept in SharedPreferences (MMKV itself needs native code). Every value
 * is written at once, so it outlives the process.
 */
package com.hunjing.moon.lib_common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class MMKVUtils {
    /**
     * Created when the class loads. Every method reads the same preferences file.
     */
    private static final MMKVUtils instance = new MMKVUtils();

    public static MMKVUtils INSTANCE() {
        return instance;
    }

    private SharedPreferences prefs() {
        // Looked up on every call; Android caches the SharedPreferences object per file name, so
        // each call reaches the same store.
        return Utils.getApp().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        // Throws ClassCastException if the key was stored with another type, such as a String
        // written by put(key, String).
        return prefs().getInt(key, defaultValue);
    }

    public boolean getBool(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public void put(String key, String value) {
        // commit() writes to disk on the calling thread before returning; its success flag is
        // ignored.
        prefs().edit().putString(key, value).commit();
    }

    public void put(String key, int value) {
        prefs().edit().putInt(key, value).commit();
    }

    public void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }

    public void remove(String key) {
        // Removing a key that is not present changes nothing.
        prefs().edit().remove(key).commit();
    }
}
