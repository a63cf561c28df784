package com.lorderel.CustomLib.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Key-value store backed by an in-memory map, or by the LocalData preferences file when the
 * persist flag is true.
 */
public class DataManager {
  private static DataManager dataManager = null;
  
  private static Context mContext = null;
  
  private HashMap<String, Object> datas = new HashMap<String, Object>();
  
  /**
   * One shared instance created lazily; each call replaces the stored Context with the caller's.
   */
  public static DataManager getInstance(Context paramContext) {
    if (dataManager == null)
      dataManager = new DataManager(); 
    mContext = paramContext;
    return dataManager;
  }
  
  public Object getData(String paramString) {
    return getData(paramString, false);
  }
  
  public Object getData(String paramString, boolean paramBoolean) {
    // With the flag set but no Context yet, the call falls through to the in-memory map.
    if (mContext != null && paramBoolean) {
      try {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("LocalData", 0);
        boolean contains = sharedPreferences.contains(paramString);
        Object object = new Object();
        if (contains) {
          for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            if (((String)entry.getKey()).equals(paramString))
              object = entry.getValue(); 
          } 
          return object;
        } 
      } catch (Exception exception) {
        exception.getStackTrace();
      } 
      // Null when the key is absent from preferences or reading throws.
      return null;
    } 
    return this.datas.get(paramString);
  }
  
  /**
   * Clears only the in-memory map; persisted entries remain.
   */
  public void removeAllData() {
    this.datas.clear();
  }
  
  public void removeData(String paramString) {
    removeData(paramString, false);
  }
  
  public void removeData(String paramString, boolean paramBoolean) {
    if (mContext != null && paramBoolean) {
      try {
        mContext.getSharedPreferences("LocalData", 0).edit().remove(paramString).apply();
        return;
      } catch (Exception exception) {
        exception.getStackTrace();
        return;
      } 
    } else {
      this.datas.remove(paramString);
    } 
  }
  
  public void setData(String paramString, Object paramObject) {
    setData(paramString, paramObject, false);
  }
  
  public void setData(String paramString, Object paramObject, boolean paramBoolean) {
    if (mContext != null && paramBoolean) {
      try {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("LocalData", 0);
        // Only String, Integer, Long, Boolean, Float and Set values are written, via asynchronous
        // apply; null or other types are dropped silently.
        if (paramObject != null) {
          if (paramObject instanceof String) {
            sharedPreferences.edit().putString(paramString, (String)paramObject).apply();
            return;
          } 
          if (paramObject instanceof Integer) {
            sharedPreferences.edit().putInt(paramString, ((Integer)paramObject).intValue()).apply();
            return;
          } 
          if (paramObject instanceof Long) {
            sharedPreferences.edit().putLong(paramString, ((Long)paramObject).longValue()).apply();
            return;
          } 
          if (paramObject instanceof Boolean) {
            sharedPreferences.edit().putBoolean(paramString, ((Boolean)paramObject).booleanValue()).apply();
            return;
          } 
          if (paramObject instanceof Float) {
            sharedPreferences.edit().putFloat(paramString, ((Float)paramObject).floatValue()).apply();
            return;
          } 
          if (paramObject instanceof Set)
            sharedPreferences.edit().putStringSet(paramString, (Set<String>)paramObject).apply(); 
        } 
        return;
      } catch (Exception exception) {
        exception.getStackTrace();
        return;
      } 
    } else {
      this.datas.put(paramString, paramObject);
    } 
  }
}
