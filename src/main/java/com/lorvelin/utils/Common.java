/*
 * Static helpers that keep no state of their own: a key-value map read from an XML resource, a URL
 * opened in a viewer, total RAM read from /proc/meminfo, and a reverse map lookup. Both readers
 * log any exception instead of throwing it.
 */
package com.lorvelin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;

public class Common
{
	private static final String TAG = "Common";
	
	/**
	 * Reads an xml resource of the form <map><entry key="K">V</entry>...</map>, one pair an entry.
	 */
	public static Map<String, String> getHashMapResource(Context context, int hashMapResId)
	{
		Map<String, String> map = new HashMap<String, String>();
		XmlResourceParser parser = context.getResources().getXml(hashMapResId);
		
		try
		{
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if (eventType == XmlPullParser.START_TAG && parser.getName().equals("entry"))
				{
					String key = parser.getAttributeValue(null, "key");
					// nextText reads the element's text and leaves the parser on its end tag,
					// which the next() below then passes. An entry with no key attribute is stored
					// under the null key, and a repeated key keeps its last text.
					map.put(key, parser.nextText());
				}
				eventType = parser.next();
			}
		}
		catch (Exception e)
		{
			// A parse error ends the loop early, and the entries read before it are still
			// returned.
			Log.e(TAG, "Could not read map resource " + hashMapResId, e);
		}
		finally
		{
			parser.close();
		}
		
		return map;
	}
	
	public static void openWebSite(Activity activity, String url)
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
	
	/**
	 * Total memory in MB, from the MemTotal line of /proc/meminfo. 0 when it can't be read.
	 */
	public static long getTotalMemory()
	{
		try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo")))
		{
			String line;
			while ((line = reader.readLine()) != null)
			{
				// All digits on the line are joined, then divided by 1024 to turn kB into MB:
				// 16384000 kB gives 16000.
				if (line.startsWith("MemTotal:"))
				{
					// "MemTotal:       16384000 kB"
					return Long.parseLong(line.replaceAll("[^0-9]", "")) / 1024;
				}
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, "Could not read total memory", e);
		}
		return 0;
	}
	
	public static String getKeyByValue(Map<String, String> map, String value)
	{
		for (Map.Entry<String, String> entry : map.entrySet())
		{
			// Returns the first match in the map's iteration order. For a HashMap that order is
			// unspecified, so with duplicate values any one of their keys may come back.
			if (entry.getValue().equals(value))
			{
				return entry.getKey();
			}
		}
		return null;
	}
}
