/*
 * Tests PriorityQueue through adding, taking, sizing, clearing and a blocking take. Each test
 * builds its own queue, so no state passes between tests. The last test starts a second thread
 * that has to be parked in next(true) before the main thread adds anything.
 */
package com.peldatec.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

class PriorityQueueTest {

	@Test
	void higherPriorityFirstAndEqualPriorityInOrder() {
		PriorityQueue queue = new PriorityQueue();
		queue.add("low", 1);
		queue.add("high", 9);
		queue.add("mid-1", 5);
		// Three priority-5 items are added between other items and must come out in the order they
		// were added. So the queue is checked for keeping insertion order among equal priorities,
		// not only for sorting by priority.
		queue.add("mid-2", 5);
		queue.add("top", 10);
		queue.add("mid-3", 5);
		queue.add("lowest", 0);
		assertEquals(7, queue.size());
		List<Object> order = new ArrayList<>();
		while (queue.hasNext()) {
			order.add(queue.next());
		}
		assertEquals(Arrays.asList("top", "high", "mid-1", "mid-2", "mid-3", "low", "lowest"), order);
		// Once the queue is drained, the non-blocking next returns null instead of waiting or
		// throwing.
		assertNull(queue.next());
		assertThrows(IllegalArgumentException.class, () -> queue.add(null, 1));
	}

	@Test
	void clearEmptiesTheQueue() {
		PriorityQueue queue = new PriorityQueue();
		queue.add("a", 1);
		queue.add("b", 2);
		queue.clear();
		assertTrue(queue.isEmpty());
		assertFalse(queue.hasNext());
		queue.add("c", 1);
		assertEquals("c", queue.next());
	}

	@Test
	void waitingNextIsWokenByAnAdd() throws InterruptedException {
		PriorityQueue queue = new PriorityQueue();
		AtomicReference<Object> taken = new AtomicReference<>();
		Thread taker = new Thread(() -> taken.set(queue.next(true)));
		taker.start();
		// Polls the thread state so that the add happens only after the taker is blocked. Adding
		// earlier would let next(true) return at once, and the wake-up would go untested.
		while (taker.getState() != Thread.State.WAITING) {
			Thread.sleep(5);
		}
		queue.add("job", 3);
		taker.join(5000);
		assertEquals("job", taken.get());
	}
}
