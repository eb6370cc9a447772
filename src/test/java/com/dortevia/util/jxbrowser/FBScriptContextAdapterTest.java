/*
 * Checks that the adapter's listener callbacks hand each event to processCreated or
 * processDestroyed. On a thread with no context class loader, those run under FishbowlBrowser's
 * loader, which is the loader of the adapter itself. A loader that is already set on the thread is
 * what the callback sees. Each callback runs on a fresh thread so that the test thread's own
 * loader cannot leak in.
 */
package com.dortevia.util.jxbrowser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.dortevia.util.FishbowlBrowser;
import com.teamdev.jxbrowser.chromium.events.ScriptContextEvent;
import com.teamdev.jxbrowser.chromium.events.ScriptContextListener;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class FBScriptContextAdapterTest {

	/** Records the event and the context class loader each callback saw. */
	static class Recorder extends FBScriptContextAdapter {
		final List<Object> seen = new ArrayList<>();

		@Override
		public void processCreated(ScriptContextEvent event) {
			seen.add(event);
			seen.add(Thread.currentThread().getContextClassLoader());
		}

		@Override
		public void processDestroyed(ScriptContextEvent event) {
			seen.add(event);
			seen.add(Thread.currentThread().getContextClassLoader());
		}
	}

	/**
	 * The join has a five-second limit, so a hung callback leaves fewer records instead of
	 * blocking the test.
	 */
	private static void onCallbackThread(ClassLoader loader, Runnable callback) throws InterruptedException {
		Thread thread = new Thread(callback);
		thread.setContextClassLoader(loader);
		thread.start();
		thread.join(5000);
	}

	@Test
	void setsTheLibraryLoaderWhereThereIsNone() throws InterruptedException {
		Recorder recorder = new Recorder();
		// The calls go through the ScriptContextListener type, so the adapter's own listener
		// methods are the entry point to the process overrides.
		ScriptContextListener listener = recorder;
		ScriptContextEvent created = new ScriptContextEvent("page");
		ScriptContextEvent destroyed = new ScriptContextEvent("page");
		onCallbackThread(null, () -> listener.onScriptContextCreated(created));
		onCallbackThread(null, () -> listener.onScriptContextDestroyed(destroyed));
		assertEquals(4, recorder.seen.size());
		assertSame(created, recorder.seen.get(0));
		assertSame(FishbowlBrowser.CONTEXT_CLASS_LOADER, recorder.seen.get(1));
		assertSame(FBScriptContextAdapter.class.getClassLoader(), recorder.seen.get(1));
		assertSame(destroyed, recorder.seen.get(2));
		assertSame(FishbowlBrowser.CONTEXT_CLASS_LOADER, recorder.seen.get(3));
	}

	@Test
	void keepsALoaderThatIsAlreadySet() throws Exception {
		Recorder recorder = new Recorder();
		// A loader with no URLs and no parent is distinct from the library's loader. Seeing it
		// inside the callback shows that the adapter left it in place.
		try (URLClassLoader own = new URLClassLoader(new URL[0], null)) {
			onCallbackThread(own, () -> recorder.onScriptContextCreated(new ScriptContextEvent("page")));
			assertSame(own, recorder.seen.get(1));
		}
	}
}
