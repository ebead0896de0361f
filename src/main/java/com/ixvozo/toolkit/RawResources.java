package com.ixvozo.toolkit;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Utility class for creating Callables for resources.
 */
public final class RawResources
{
	private RawResources()
	{}
	
	/**
	 * Gets a callable from the class loader resources.
	 */
	public static Callable<InputStream> fromClasspath(final String path)
	{
		// An example path would be 'res/raw/sound.wav'.
		if (!path.startsWith("res/raw/"))
			throw new IllegalArgumentException();
		
		// Get the class loader that loaded this class.
		final ClassLoader classLoader = RawResources.class.getClassLoader();
		
		// The path is resolved relative to this package on the classpath, for example
		// com/ixvozo/toolkit/res/raw/sound.wav.
		final String classLoaderResourcePath = "com/ixvozo/toolkit/" + path;
		
		// This opens the resource once at creation, so a missing resource fails here rather than
		// on first call.
		final InputStream stream = classLoader.getResourceAsStream(classLoaderResourcePath);
		
		if (stream == null)
			throw new Resources.NotFoundException(path);
		
		try
		{
			stream.close();
		}
		catch(IOException e)
		{
			// The resource exists; a failure to close the check stream does not change that.
		}
		
		return new Callable<InputStream>()
		{
			@Override
			public InputStream call() throws Exception
			{
				// Every call opens a new stream, and the caller must close it.
				InputStream stream = classLoader.getResourceAsStream(classLoaderResourcePath);
				
				if (stream == null)
					throw new Resources.NotFoundException(path);
				
				return stream;
			}
		};
	}
	
	/**
	 * Gets a callable for a raw resource.
	 */
	public static Callable<InputStream> fromRawResource(final Context context, final int resourceId) throws Resources.NotFoundException
	{
		try
		{
			// The resource is opened and closed once to check that it exists. An IOException from
			// close is reported as NotFoundException.
			context.getApplicationContext().getResources().openRawResource(resourceId).close();
		}
		catch(IOException e)
		{
			throw new Resources.NotFoundException();
		}
		
		return new Callable<InputStream>()
		{
			@Override
			public InputStream call() throws Exception
			{
				return openStream();
			}
			
			public InputStream openStream()
			{
				return context.getApplicationContext().getResources().openRawResource(resourceId);
			}
		};
	}
	
	/**
	 * Every id is checked before any callable is built, so one bad id fails the whole list. An
	 * empty list yields an empty result. A null element throws NullPointerException.
	 */
	public static ArrayList<Callable<InputStream>> fromRawResources(final Context context, final ArrayList<Integer> resourceIds) throws Resources.NotFoundException
	{
		try
		{
			Resources resources = context.getApplicationContext().getResources();
			
			for (int i = 0; i < resourceIds.size(); i++)
				resources.openRawResource(resourceIds.get(i).intValue()).close();
		}
		catch(IOException e)
		{
			throw new Resources.NotFoundException();
		}
		
		ArrayList<Callable<InputStream>> callables = new ArrayList<Callable<InputStream>>();

		for (int i = 0; i < resourceIds.size(); i++)
		{
			final int resourceId = resourceIds.get(i).intValue();
			
			callables.add(new Callable<InputStream>()
			{
				@Override
				public InputStream call() throws Exception
				{
					return openStream();
				}
				
				public InputStream openStream()
				{
					// Each call opens a fresh stream that the caller must close.
					return context.getApplicationContext().getResources().openRawResource(resourceId);
				}
			});
		}
		
		return callables;
	}
}
