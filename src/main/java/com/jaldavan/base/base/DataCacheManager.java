/*
 * Process-wide in-memory key-value store behind a lazily created singleton, holding any object
 * under a non-empty string key. Writes ignore empty keys and null values, and reads fall back to
 * the caller's default for empty or missing keys, so a read returns null only when that default is
 * null.
 */
package com.jaldavan.base.base;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

public class DataCacheManager {

    private ArrayMap<String,Object> dataMap=new ArrayMap<>();

    private DataCacheManager() {
    }

    /**
     * Volatile so the double-checked lock in getInternal publishes a fully built instance to other
     * threads.
     */
    private static volatile DataCacheManager internalClient;

    public static DataCacheManager getInternal() {
        if (internalClient == null) {
            synchronized (DataCacheManager.class) {
                if (internalClient == null)
                    internalClient = new DataCacheManager();
            }
        }
        return internalClient;
    }

    /**
     * 清空数据
     */
    public void clear(){
        try {
            if (dataMap!=null)
                dataMap.clear();
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * 添加数据
     * @param key
     * @param value
     */
    public void put(String key,Object value){
        // Empty keys and null values are dropped silently, leaving any earlier value for that key
        // in place.
        if (TextUtils.isEmpty(key)||value==null){
            return;
        }
        try {
            if (dataMap!=null)
                dataMap.put(key,value);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * 移除数据
     * @param key
     */
    public void remove(String key){
        if (TextUtils.isEmpty(key)){
            return;
        }
        try {
            if (dataMap!=null)
                dataMap.remove(key);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * 是否存在数据
     * @param key
     * @return
     */
    public boolean contains(String key){

        if (!TextUtils.isEmpty(key)&& dataMap!=null)
            return dataMap.containsKey(key);
        return false;
    }

    /**
     * 获取存储的数据
     * @param key
     * @param defValue
     * @param <T>
     * @return
     */
    public <T> T get(String key, T defValue) {
        if (!TextUtils.isEmpty(key)&&dataMap!=null){
            if (!dataMap.containsKey(key)){
                return defValue;
            }
            Object objData=null;
            try {
                objData=dataMap.get(key);
            }catch (Throwable e){
                e.printStackTrace();
                return defValue;
            }
            if (objData==null){
                return defValue;
            }else{
                // Unchecked cast: a stored value of a type other than T surfaces as a
                // ClassCastException at the caller, not here.
                return (T) objData;
            }
        }
        return defValue;
    }
}
