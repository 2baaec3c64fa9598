package com.net.request;

import java.util.concurrent.CountDownLatch;

/**
 *  
 * Runnable that runs a ResultListener's task and then counts down an optional latch.
 */
public class CountdownRunner implements Runnable {
	
	ResultListener	task = null;
	CountDownLatch	latch = null;
	
	public CountdownRunner(ResultListener task, CountDownLatch latch) 
	{
		this.task = task;
		this.latch	= latch;
	}

	/**
	 * Counts down only after execute() returns. If it throws, waiters on the latch are not
	 * released.
	 */
	public void run() 
	{
		task.execute();
		if( latch != null )
			latch.countDown();
	}
	
}
