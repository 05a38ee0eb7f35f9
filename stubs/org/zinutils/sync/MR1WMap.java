// Stand-in for the utility library's MR1WMap: a map from String keys for many readers and one
// writer, making missing values with its supplier.
package org.zinutils.sync;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Supplier;

public class MR1WMap<T> {
	private final Map<String, T> map = new HashMap<>();
	private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
	private final Supplier<T> supplier;

	public MR1WMap(Supplier<T> supplier) {
		this.supplier = supplier;
	}

	/**
	 * Null when absent.
	 */
	public T get(String key) {
		lock.readLock().lock();
		try {
			return map.get(key);
		} finally {
			lock.readLock().unlock();
		}
	}

	/**
	 * The stored value if another thread made it first, else a new one from the supplier.
	 */
	public T create(String key) {
		lock.writeLock().lock();
		try {
			return map.computeIfAbsent(key, k -> supplier.get());
		} finally {
			lock.writeLock().unlock();
		}
	}
}
