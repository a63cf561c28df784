/*
 * Keeps key-value data in two separate stores chosen by a persist flag: an in-memory map owned by
 * one lazily created instance, and the private SharedPreferences file "LocalData". getInstance
 * stores the given context in a static field on each call, so persistent reads and writes use the
 * most recent caller's context, and with no context they fall back to the memory map. The two
 * stores don't share keys, and persistent failures are swallowed.
 */
package com.lorderel.CustomLib.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DataManager {
  private static DataManager dataManager = null;
  
  private static Context mContext = null;
  
  private HashMap<String, Object> datas = new HashMap<String, Object>();
  
  /**
   * Not synchronized; every call replaces mContext, even with null.
   */
  public static DataManager getInstance(Context context) {
    if (dataManager == null)
      dataManager = new DataManager(); 
    mContext = context;
    return dataManager;
  }
  
  public Object getData(String key) {
    return getData(key, false);
  }
  
  public Object getData(String key, boolean persist) {
    if (mContext != null && persist) {
      try {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("LocalData", Context.MODE_PRIVATE);
        boolean contains = sharedPreferences.contains(key);
        // Returned only if contains is true but the loop finds no matching key.
        Object object = new Object();
        if (contains) {
          // Scans all entries so the value comes back as the type it was stored with, e.g. an
          // Integer for putInt.
          for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            if (entry.getKey().equals(key))
              object = entry.getValue(); 
          } 
          return object;
        } 
      } catch (Exception exception) {
        exception.getStackTrace();
      } 
      // Reached for absent keys and after any exception.
      return null;
    } 
    return this.datas.get(key);
  }
  
  public void removeAllData() {
    // Clears only the memory map; the preferences file is untouched.
    this.datas.clear();
  }
  
  public void removeData(String key) {
    removeData(key, false);
  }
  
  public void removeData(String key, boolean persist) {
    if (mContext != null && persist) {
      try {
        mContext.getSharedPreferences("LocalData", Context.MODE_PRIVATE).edit().remove(key).apply();
        return;
      } catch (Exception exception) {
        exception.getStackTrace();
        return;
      } 
    } else {
      this.datas.remove(key);
    } 
  }
  
  public void setData(String key, Object value) {
    setData(key, value, false);
  }
  
  public void setData(String key, Object value, boolean persist) {
    if (mContext != null && persist) {
      try {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("LocalData", Context.MODE_PRIVATE);
        // Null is ignored rather than removing the key.
        if (value != null) {
          if (value instanceof String) {
            sharedPreferences.edit().putString(key, (String)value).apply();
            return;
          } 
          if (value instanceof Integer) {
            sharedPreferences.edit().putInt(key, ((Integer)value).intValue()).apply();
            return;
          } 
          if (value instanceof Long) {
            sharedPreferences.edit().putLong(key, ((Long)value).longValue()).apply();
            return;
          } 
          if (value instanceof Boolean) {
            sharedPreferences.edit().putBoolean(key, ((Boolean)value).booleanValue()).apply();
            return;
          } 
          if (value instanceof Float) {
            sharedPreferences.edit().putFloat(key, ((Float)value).floatValue()).apply();
            return;
          } 
          // The cast is unchecked; values of other types fall through and nothing is written.
          if (value instanceof Set)
            sharedPreferences.edit().putStringSet(key, (Set<String>)value).apply(); 
        } 
        return;
      } catch (Exception exception) {
        exception.getStackTrace();
        return;
      } 
    } else {
      // Also used when persist is set but no context has been given; null values are stored too.
      this.datas.put(key, value);
    } 
  }
}
