/*
 * Empty interface; BehaviourFactory.create receives an instance of it as its services argument.
 */
package com.zaldarex.tester.api.behaviour;

public interface BehaviourServices {

}
