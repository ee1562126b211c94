/*
 * LINQ-style helpers over lists that take propel predicates and functions; each builds a new list
 * or value and leaves the input list unchanged. A null predicate matches nothing in Exist and
 * Where, but matches everything in Select, SelectMany, First and Sum.
 */
package com.sydara.autopaint.common;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import propel.core.functional.Functions;
import propel.core.functional.Predicates;

public class MyLinq {
	public static <T> boolean Exist(Iterable<T> list, Predicates.Predicate1<T> func)
	{
			for (T obj : list) {
				if (func != null)
				{
					if(func.evaluate(obj))
						return true;
				}
			}
			return false;
	}
	
	public static <T> List<T> Where(List<T> list, Predicates.Predicate1<T> func)
	{
		List<T> result = new ArrayList<T>();
			for (T obj : list) {
				if (func != null)
				{
					if(func.evaluate(obj))
						result.add(obj);
				}
			}
			return result;
	}
	
	public static <T,E> List<E> Select(List<T> list, Predicates.Predicate1<T> func,Functions.Function1<T,E> select)
	{
		List<E> result = new ArrayList<E>();
		// A null list or a null select function gives an empty result.
		if(list!=null){
			for (T obj : list) {
				if (select != null)
				{
					if(func == null || func.apply(obj))
						result.add(select.apply(obj));
				}
			}
		}
		return result;
	}

	public static <T,E> List<E> SelectMany(List<T> list, Predicates.Predicate1<T> func,Functions.Function1<T,List<E>> select)
	{
		List<E> result = new ArrayList<E>();
			for (T obj : list) {
				if (select != null)
				{
					if(func == null || func.apply(obj))
						result.addAll(select.apply(obj));
				}
			}
			return result;
	}
	
	public static <T> T First(List<T> list, Predicates.Predicate1<T> func) {
		for (T obj : list) {
			if (func == null || func.apply(obj)) {
				return obj;
			}
		}
		return null;
	}

	/**
	 * Keeps the first occurrence of each value in source order by comparing it against everything
	 * kept so far; for example, [1, 2, 1, 3] gives [1, 2, 3]. Without an Equaltor, equals is used.
	 */
	public static <T> List<T> Distinct(List<T> source, Equaltor<T> func) {
		List<T> result = new ArrayList<T>();
		for (T o : source) {
			boolean canAdd = false;
			for(T r:result)
			{
				if(func != null){
					canAdd = func.Equals(o, r);
				}
				else{
					canAdd = o.equals(r);
				}
				
				if(canAdd)
					break;
			}
			if(!canAdd)
				result.add(o);
		}
		return result;
	}
	
	/**
	 * Ties keep the earlier element, because only a strictly greater comparison replaces it. An
	 * empty list gives null, and a null comparator gives the first element. Min below follows the
	 * same rules.
	 */
	public static <T> T  Max(List<T> list, Comparator<T> func) {
		int cmp = 0; 
		T maxObj = list.size() > 0 ? list.get(0) : null;
		for (T obj : list) {
			if (func != null) {
				cmp = func.compare(obj, maxObj);
				if (cmp > 0)
					maxObj = obj;
			}
		}
		return maxObj;
	}
	
	public static <T> T  Min(List<T> list, Comparator<T> func) {
		int cmp = 0; 
		T minObj = list.size() > 0 ? list.get(0) : null;
		for (T obj : list) {
			if (func != null) {
				cmp = func.compare(obj, minObj);
				if (cmp < 0)
					minObj = obj;
			}
		}
		return minObj;
	}

	/**
	 * Adds the selected value of every matching element, starting from 0, so an empty list sums to
	 * 0.0.
	 */
	public static <T> double Sum(List<T> list, Predicates.Predicate1<T> func,Functions.Function1<T,Double> sum)
	{
		double result = 0;
			for (T obj : list) {
				if (sum != null)
				{
					if(func == null || func.apply(obj))
						result +=sum.apply(obj);
				}
			}
			return result;
	}
}
