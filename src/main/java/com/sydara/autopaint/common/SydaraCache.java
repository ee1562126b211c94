/*
 * Keeps lists in one static map shared by the whole process, so every caller sees the same entries
 * under a key. An entry is added only when its key is absent and the list is non-empty; an
 * existing entry is never replaced, only removed by DeleteCache. Readers get copies: Get and the
 * predicate overload of GetCache deep-clone each element through CommonUtility, while the plain
 * GetCache copies only the list. GetAndSetCache joins a cloned read to a loader callback, so
 * entries fill lazily.
 */
package com.sydara.autopaint.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import propel.core.functional.Predicates;

/**
 * Shared, process-wide store keyed by string. Every method takes instanceLock around access to
 * _cache.
 */
public final class SydaraCache<T> {
    private static Lock instanceLock = new ReentrantLock();
    private static HashMap<String,Object> _cache;

    static {
        instanceLock = new ReentrantLock();
        _cache = new HashMap<String, Object>();
    }

    /**
     * The lookup and the store take the lock separately, so two threads that miss together may
     * both run the callback; Add keeps only the first result. The caller receives the callback's
     * own list, while the cache keeps deep-cloned copies of its items, so later edits to the
     * returned list do not reach the cache.
     */
    public static <T> T GetAndSetCache(String key, ListFunction<T> callBack) throws Exception{
        Object list = SydaraCache.<T>Get(key);
        if (list == null) {
            list = callBack.apply();
            Add(key, list);
        }
        return (T) list;
    }

    public static <T> void SetCache(String key, List<T> value)
    {
        instanceLock.lock();
        try
        {
            if (_cache == null) { return; }
            // Null or empty lists are never stored, and an existing key keeps its value; the list
            // reference itself is stored without copying.
            if (_cache.containsKey(key) || value == null || !(value.size() > 0)) { return; }
            _cache.put(key, value);
        }
        catch (Exception exception) {
        }
        finally
        {
            instanceLock.unlock();
        }
    }

    public static <T> List<T> GetCache(String key, Predicates.Predicate1<T> predicate)
    {
        List<T> newList = new ArrayList<T>();
        instanceLock.lock();
        try
        {
            // Returns an empty list when the key is missing, holds a non-list, or no predicate is
            // given; an exception returns whatever was collected so far.
            if (_cache != null && List.class.isInstance(_cache.get(key)) && predicate != null) {
                for (T obj : (List<T>)_cache.get(key)) {
                    if (predicate.evaluate(obj)) {
                        newList.add(CommonUtility.DeepClone(obj));
                    }
                }
            }
        }
        catch(Exception e){}
        finally
        {
            instanceLock.unlock();
        }
        return newList;
    }

    public static void DeleteCache(String key) {
        Delete(key);
    }

    private static <T> T Get(String key)
    {
        T obj = null;
        instanceLock.lock();
        try
        {
            if (_cache != null && _cache.keySet().contains(key)) {
                if (List.class.isInstance(_cache.get(key)))
                {
                    List<T> newList = new ArrayList<T>();
                    for (T item : (List<T>)_cache.get(key)) {
                        newList.add(CommonUtility.DeepClone(item));
                    }
                    obj = (T) newList;
                }
                else {
                    obj = ((T) _cache.get(key));
                }
                // Any exception, including a failed clone, leaves the result null, which
                // GetAndSetCache treats as a miss.
                obj = CommonUtility.DeepClone(obj);
            }
        }
        catch (Exception exception) {
        }
        finally
        {
            instanceLock.unlock();
        }
        return obj;
    }

    public static <T> T GetCache(String key)
    {
        T obj = null;
        instanceLock.lock();
        try
        {
            if (_cache != null && _cache.keySet().contains(key)) {
                if (List.class.isInstance(_cache.get(key))) {
                    List<T> newList = new ArrayList<T>();
                    for (T item : (List<T>) _cache.get(key)) {
                        // Elements are shared with the cached list, so changing them changes the
                        // cached objects.
                        newList.add(item);
                    }
                    obj = (T) newList;
                }
                else {
                    obj = ((T) _cache.get(key));
                }
            }
        }
        catch (Exception exception) {
        }
        finally
        {
            instanceLock.unlock();
        }
        return obj;
    }

    private static void Add(String key, Object value) {
        instanceLock.lock();
        try
        {
            if (!_cache.containsKey(key)) {
                // A non-list value throws on the cast and is dropped by the empty catch.
                if (value != null && ((List)value).size() > 0) {
                    List newList = new ArrayList();
                    for (Object item : (List)value) {
                        newList.add(CommonUtility.DeepClone(item));
                    }
                    _cache.put(key, newList);
                }
            }
        }
        catch (Exception exception) { }
        finally
        {
            instanceLock.unlock();
        }
    }

    private static void Delete(String key) {
        instanceLock.lock();
        try
        {
            if (!_cache.keySet().contains(key)) {
                return;
            }
            _cache.remove(key);
        }
        finally
        {
            instanceLock.unlock();
        }
    }
}
