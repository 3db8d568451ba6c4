package com.zaldarex.tester.api.behaviour;

import java.util.Map;

/**
 * Factory to create a behaviour.
 */
public interface BehaviourFactory<B> {

	/**
	 * Creates the behaviour.
	 *
	 * @param services the services available to the behaviour
	 *
	 * @param parameters the parameters for the behaviour
	 *
	 * @param context the context object for the behaviour
	 *
	 * @return the behaviour provided by this factory.
	 */
	B create(BehaviourServices services, Map<String, Object> parameters, Object context);

}
