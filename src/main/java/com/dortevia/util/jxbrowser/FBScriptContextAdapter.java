/*
 * Routes JxBrowser script-context callbacks through final listener methods that first give the
 * calling thread a context class loader when it has none, using
 * FishbowlBrowser.CONTEXT_CLASS_LOADER. They then pass the event to processCreated or
 * processDestroyed, which subclasses override.
 */
package com.dortevia.util.jxbrowser;

import com.dortevia.util.FishbowlBrowser;
import com.teamdev.jxbrowser.chromium.events.ScriptContextEvent;
import com.teamdev.jxbrowser.chromium.events.ScriptContextListener;

public abstract class FBScriptContextAdapter implements ScriptContextListener {

	public final void onScriptContextCreated(ScriptContextEvent event) {
		// The loader is set only when missing, so a loader the thread already has is kept.
		if(Thread.currentThread().getContextClassLoader() == null) Thread.currentThread().setContextClassLoader(FishbowlBrowser.CONTEXT_CLASS_LOADER);
    	processCreated(event);
	}
	
	public final void onScriptContextDestroyed(ScriptContextEvent event) {
		if(Thread.currentThread().getContextClassLoader() == null) Thread.currentThread().setContextClassLoader(FishbowlBrowser.CONTEXT_CLASS_LOADER);
    	processDestroyed(event);
	}
	
	public void processCreated(ScriptContextEvent event) {
		
	}
	
	public void processDestroyed(ScriptContextEvent event) {
		
	}
}
