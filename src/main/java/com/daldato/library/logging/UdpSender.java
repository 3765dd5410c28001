package com.daldato.library.logging;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Queue;

/**
 * The runnable that sends the queued log events as XML via UDP.
 * <p>
 * Events will only be sent if the {@link LogFilterRegistry} allows the
 * event key (classname, loglevel).
 */
public class UdpSender implements Runnable {

	/**
	 * These fields are static and shared by all sender objects, so stop affects every one.
	 */
	private static boolean stopped;
	private static String targetHost;
	private static long lastErrorTime;
	private static InetAddress targetAddress;

	/**
	 * The target host can be set through the daldato.log.host system property and defaults to the
	 * loopback address.
	 */
	private static String defaultTargetHost = System.getProperty("daldato.log.host", "127.0.0.1");
	private DatagramSocket socket;
	
	private final Queue queue;
	private boolean broadcastWarningPending =true;
	private final int port;

	public UdpSender(Queue queue) 
	{
		targetHost = defaultTargetHost;
		this.queue = queue;
		// All packets go to UDP port 8080.
		this.port = 8080;
		// Resolution happens once; if it fails, targetAddress stays null and sendEvent drops every
		// event.
		resolveTargetAddress();
	}
	
	private void sendPacket(DatagramPacket packet) 
	{
		if ( socket == null )
		{
			try 
			{
				// Creation is retried on each packet for as long as it keeps failing.
				socket = new DatagramSocket();
			}
			catch (Exception e) {
				// Failures are reported at most once per 1000 ms.
				if ( lastErrorTime + 1000 < System.currentTimeMillis() ) { // report at most once a second
					lastErrorTime = System.currentTimeMillis();
					org.slf4j.LoggerFactory.getLogger(getClass()).error( e.toString() );
				}
			}
		}
		if ( socket != null ) 
		{
        	try {
        		// warn once when sending to the broadcast address
        		if ( broadcastWarningPending && defaultTargetHost.equals( targetHost) && ! stopped ) 
				{
        			LogEventImpl event = new LogEventImpl();
        			event.setSourceClass( getClass() );
        			event.setMessage("You are using broadcast UDP logging. Please adjust your logger by setting the target IP using UdpSendingRunnable.SetTargetIp(\"192.168.2.xxx\"). " +
        					"This error will only appear once, but all your logs currently go to everybody");
        			event.setLevel( LogLevel.ERROR );

        			final String xml = event.toXml();
        			// getBytes uses the platform default charset; the packet length is the byte
        			// count, not the char count.
        			final DatagramPacket packet1 = new DatagramPacket(xml.getBytes(), xml.getBytes().length, targetAddress, port);
        			
					socket.send(packet1);
					
        			broadcastWarningPending = false;
				}
	        	socket.send(packet);
			} catch (IOException e) {
				// ignored
			}
		}

	}
	
	private static void resolveTargetAddress() {
		if (targetAddress == null) {
			try {
				// network name
				targetAddress = InetAddress.getByName(targetHost);
			} catch (UnknownHostException e) {
				// the address stays unresolved
			}
		}	
		
	}

	//#########################
	// prepare sending
	//#########################

	private void sendEvent( LogEvent event ) {

    	// Filtering happens here on the sender thread, not when the event is queued.
    	if ( LogFilterRegistry.isLoggable( event.getSourceClass(), event.getLevel() ) )
		{
	    	if ( targetAddress != null ) {
	    		final String xml = event.toXml();
				try {
					sendPacket(new DatagramPacket(xml.getBytes(), xml.getBytes().length, targetAddress, port));
				} catch (Exception e) {
					// ignored
				}        
	    	}
		}
	}

	//#########################
	// Thread loop
	//#########################

	@Override
	public void run() 
	{
		boolean running = true;

			while ( running && ! stopped )
			{
				// loop as long as elements are available
				while ( ! queue.isEmpty() )
				{
					// Drains everything queued before waiting again.
					sendEvent( (LogEvent)queue.poll() );
				}

				try {
					synchronized (queue) {
						// Woken by notifyAll from QueuedLogSink; stop only sets a flag, so the
						// loop ends after the next wake-up.
						queue.wait(); // until the event is available
					}
				} catch (InterruptedException e) 
				{
					running = false;
				}
			}

		// An interrupt ends the loop; unless stopped, one WARN event reports it.
		if (!stopped) { // stopped = stopped due to disabled loggers
			LogEventImpl event = new LogEventImpl();
			event.setSourceClass( this.getClass() );
			event.setMessage("Logging runnable ended (InterruptedException)");
			event.setLevel( LogLevel.WARN );
			this.sendEvent( event );
		}
	}

	public static void stop()
	{
		stopped = true;
	}
}
