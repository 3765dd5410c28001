package com.daldato.library.logging;

import android.util.Log;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Implementation of the {@link LogSink}, which puts the events into a
 * concurrent queue read by the {@link UdpSender} thread.
 */
public class QueuedLogSink implements LogSink {

	// network event sending Queue shared between all instances
	private final ConcurrentLinkedQueue queue;

	private static int instanceCount;       // number of created sink objects
	private static ConcurrentLinkedQueue sharedQueue; // network event sending Queue shared between all instances

	private static boolean memoryTracing = false;
	private static long lastEmitTime;

	private UdpSender runnable;
	private Thread thread;

	
	/**
	 * Construct new sink, starting the networking {@link UdpSender}
	 * thread on first object creation. Any subsequent queuedLogSink
	 * objects will not create a new thread.
	 */
	public QueuedLogSink() 
	{
		// Only the first sink ever constructed creates the queue and the sender thread; later
		// sinks reuse that queue, so every sink feeds one thread.
		if( acquireInstance() ) {
			queue = new ConcurrentLinkedQueue<LogEventImpl>();
			sharedQueue = queue;
			runnable = new UdpSender( sharedQueue ); // pass the shared queue
			thread = new Thread( runnable );
			// A daemon thread does not keep the process alive.
			thread.setDaemon( true );
			thread.start();
		}
		else 
		{
			queue = sharedQueue; 
		}		
	}

	
	// register new producing instance
	private boolean acquireInstance() 
	{
		boolean proceed = false;
		// instanceCount is never lowered, so every later sink takes this branch and posts one
		// ERROR event to the shared queue.
		if ( instanceCount > 0 ) 
		{
			// a further instance is reported as an error
			LogEventImpl event = new LogEventImpl();
			event.setSourceClass( QueuedLogSink.class );
			event.setLevel( LogLevel.ERROR );
			event.setMessage( "Instance count > 0" );
			
			if ( sharedQueue != null ) 
			{
				sharedQueue.add( event );
				// wait and notifyAll need the queue's monitor; UdpSender waits on this same
				// object.
				synchronized ( sharedQueue ) {
					sharedQueue.notifyAll(); // wake the sender thread
				}
			}
		}
		else 
		{
			instanceCount++;
			proceed = true;
		}	
		return proceed;
	}

    public static void disableMemoryTracing()
    {
    	memoryTracing = false;
    }

	public static boolean isMemoryTracingEnabled() 
	{
		return memoryTracing;
	}

	/**
	 * Queue the given logEvent
	 */
	@Override
	public void publish( LogEvent event ) 
	{
		if ( this.queue != null ) 
		{
			try 
			{
				this.queue.offer( event );

				synchronized ( queue ) {
					queue.notifyAll(); // wake the sender thread
				}
			} catch (Exception e) {
				// Reported straight to android.util.Log, so a failing publish does not loop back
				// into the sink.
				Log.e("EXAMPLE_LOGGING", "Error in UDP logger: " + e.toString());
			}
		}
	}
}
