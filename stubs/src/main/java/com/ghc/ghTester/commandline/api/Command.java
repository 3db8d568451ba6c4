/*
 * Stand-in for the host test tool's class of this name; the host itself is not part of this project.
 */
package com.ghc.ghTester.commandline.api;

/**
 * A command the host starts from its command line.
 */
public interface Command {

	/**
	 * The result of a command that succeeded.
	 */
	int EXIT_OK = 0;

	Object invoke(Services services, String id, String[] args) throws Exception;
}
