/*
 * Lets many callbacks wait on one shared preparatory request. The first addCallback creates the
 * set and calls startRequest, and later callers only join the set. notifySuccess or notifyFailure
 * then delivers to every queued callback and clears the set, so the next add starts a fresh
 * request. Subclasses supply readiness, URL resolution, request preparation and status handling,
 * while transformUrl and onConnected are optional hooks.
 */
package defaultpackage;

import android.content.Context;

import com.androidquery.callback.AbstractAjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.net.HttpURLConnection;
import java.util.LinkedHashSet;

import org.apache.http.HttpRequest;

public abstract class AjaxCallbackQueue{

	/**
	 * Null means no request is in flight. LinkedHashSet keeps arrival order and ignores a callback
	 * that is added twice.
	 */
	public LinkedHashSet<AbstractAjaxCallback<?, ?>> callbacks;
	
	public synchronized void addCallback(AbstractAjaxCallback<?, ?> cb){
		
		if(callbacks == null){
			callbacks = new LinkedHashSet<AbstractAjaxCallback<?, ?>>();
			callbacks.add(cb);
			// This runs while the lock is still held, and Java monitors are reentrant, so a
			// startRequest that notifies synchronously on this thread delivers to this first
			// callback.
			startRequest();
		}else{
			callbacks.add(cb);
		}
		
	}
	
	
	public synchronized void notifySuccess(Context context){
		
		
		if(callbacks == null) return;
		
		for(AbstractAjaxCallback<?, ?> cb: callbacks){
			// On success each queued callback is handed back to async with the caller's context.
			cb.async(context);
		}
		
		// Resetting the set to null is what lets the next addCallback start a new request.
		callbacks = null;
	}
	
	public synchronized void notifyFailure(Context context, int code, String message){
		
		
		if(callbacks == null) return;
		
		for(AbstractAjaxCallback<?, ?> cb: callbacks){
			cb.failure(code, message);
		}
		
		callbacks = null;
	}
	
	
	public abstract boolean isReady();
	
	public abstract void startRequest();

	public abstract String resolveUrl(String url);
	
	public String transformUrl(String url){
		
		return url;
	}

	public void onConnected(AbstractAjaxCallback<?, ?> cb, HttpURLConnection conn){

	}
	
	public abstract void prepareRequest(AbstractAjaxCallback<?, ?> cb, HttpRequest req);
	
	public abstract boolean handleStatus(AbstractAjaxCallback<?, ?> cb, AjaxStatus status);
	
	public abstract boolean isCallbackDone(AbstractAjaxCallback<?, ?> cb);


	
}
