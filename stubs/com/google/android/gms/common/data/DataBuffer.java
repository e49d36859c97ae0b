package com.google.android.gms.common.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Plain stand-in for Google Play services' data buffer: a list that close releases.
 */
public class DataBuffer<T>
{
	private final List<T> items;
	
	public DataBuffer(Collection<T> items)
	{
		this.items = new ArrayList<>(items);
	}
	
	public int getCount()
	{
		return items.size();
	}
	
	public T get(int position)
	{
		return items.get(position);
	}
	
	public void close()
	{
		items.clear();
	}
}
