package com.zaldarex.tester.api.behaviour;

/**
 * A behaviour implements this to receive start and stop calls around its execution.
 */
public interface LifecycleAwareBehaviour {

	/**
	 * Called just before a behaviour is first used to start it for execution.
	 */
	public void start();

	/**
	 * Called when the execution of a behaviour is stopped.
	 */
	public void stop();

}
