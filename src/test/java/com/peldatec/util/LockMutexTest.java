/*
 * Checks that two LockMutex objects on the same lock file exclude each other. Only one lock call
 * succeeds at a time, the other returns false at once, and unlock lets the other object take the
 * lock.
 */
package com.peldatec.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LockMutexTest {

	@Test
	void secondHolderWaitsForUnlock(@TempDir Path folder) {
		String lockFile = folder.resolve(LockMutex.LOCK_NAME).toString();
		LockMutex first = new LockMutex(lockFile);
		LockMutex second = new LockMutex(lockFile);
		assertTrue(first.lock());
		assertFalse(second.lock());
		first.unlock();
		assertTrue(second.lock());
		// The first object cannot lock again while the second one holds the file.
		assertFalse(first.lock());
		second.unlock();
	}
}
