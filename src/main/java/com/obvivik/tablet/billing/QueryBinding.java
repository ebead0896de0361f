/*
 * Records values bound to numbered SQL parameters and replays them onto another RecordWriter;
 * instances are reused through a static pool keyed by capacity. A caller takes one with obtain,
 * writes values by 1-based index, lets bindTo replay them, then calls release to return it; close
 * does nothing.
 */
package com.obvivik.tablet.billing;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * A pool implementation of a query binding.
 */
public class QueryBinding implements RecordWriter, QueryStatement {

	/**
	 * Sorted by capacity so obtain can find the smallest binding that fits; there is one slot per
	 * capacity, so releasing a second binding of the same capacity replaces the first.
	 */
	static final TreeMap<Integer, QueryBinding> POOL = new TreeMap<Integer, QueryBinding>();

	public static QueryBinding obtain(String sql, int capacity) {
		synchronized (POOL) {
			// ceilingEntry picks the smallest pooled capacity at least as large as requested: with
			// 4 and 8 pooled, a request for 5 takes the 8, removes it from the pool and sets
			// bindCount to 5.
			Map.Entry<Integer, QueryBinding> entry = POOL.ceilingEntry(capacity);
			if (entry != null) {
				POOL.remove(entry.getKey());
				QueryBinding binding = entry.getValue();
				binding.init(sql, capacity);
				return binding;
			}
		}
		// No pooled binding is large enough, so a new one is sized exactly to the request.
		QueryBinding binding = new QueryBinding(capacity);
		binding.init(sql, capacity);
		return binding;
	}	

	private volatile String sql;
	final int capacity;
	int bindCount;
	/**
	 * Type code per index: 1 for a write with no value, 2 long, 3 double, 4 String, 5 byte array,
	 * and 0 for never written.
	 */
	private final int[] bindTypes;

    final long[] longValues;
    final double[] doubleValues;
    final String[] stringValues;
    final byte[][] blobValues;

    private QueryBinding(int capacity) {
    	this.capacity = capacity;
    	// Arrays are 1-based, we never use the first element.
        final int array_len = capacity + 1;
        this.bindTypes = new int[array_len];
        this.longValues = new long[array_len];
        this.doubleValues = new double[array_len];
        this.stringValues = new String[array_len];
        this.blobValues = new byte[array_len][];
    }

	void init(String sql, int bindCount) {
		this.sql = sql;
		this.bindCount = bindCount;
	}

	public void release() {
		synchronized (POOL) {
			POOL.put(capacity, this);
			trimPool();
		}
	}

	private static void trimPool() {
		// Above 15 entries the pool shrinks back to 10 by dropping the largest capacities first;
		// 16 entries lose their 6 biggest.
		if (POOL.size() > 15) {
			int countToRemove = POOL.size() - 10;
			Iterator<Integer> iterator = POOL.descendingKeySet().iterator();
			while (countToRemove-- > 0) {
				iterator.next();
				iterator.remove();
			}
		}
	}

	@Override
	public String getSql() {
		return this.sql;
	}

	/**
	 * Replays the bound values onto the given writer.
	 * @param writes the action to perform with the values
	 */
	@Override
	public void bindTo(RecordWriter writes) {
		// Only indices 1 to bindCount are replayed; an index whose type is still 0 matches no case
		// and is skipped.
		for (int index = 1; index <= this.bindCount; index++) {
			switch (this.bindTypes[index]) {
			case 2:
				writes.write(index, this.longValues[index]);
				break;
			case 3:
				writes.write(index, this.doubleValues[index]);
				break;
			case 4:
				writes.write(index, this.stringValues[index]);
				break;
			case 5:
				writes.write(index, this.blobValues[index]);
				break;
			case 1:
				writes.write(index);
				break;
			}
		}
	}

	@Override
	public void close() {
	}

	@Override
	public void write(int index) {
		// Index 0 is accepted but never replayed, and an index above capacity throws
		// ArrayIndexOutOfBoundsException.
		this.bindTypes[index] = 1;
	}

	@Override
	public void write(int index, long value) {
		this.bindTypes[index] = 2;
        this.longValues[index] = value;
		
	}

	@Override
	public void write(int index, double value) {
		this.bindTypes[index] = 3;
        this.doubleValues[index] = value;
		
	}

	@Override
	public void write(int index, String value) {
		this.bindTypes[index] = 4;
        this.stringValues[index] = value;
		
	}

	@Override
	public void write(int index, byte[] value) {
		this.bindTypes[index] = 5;
        this.blobValues[index] = value;
	}

}
