/*
 * Stand-in for the host test tool's class of this name; the host itself is not part of this project.
 */
package com.ghc.ghTester.commandline.api;

/**
 * Thrown by a command whose input or outcome the host reports to the user as a failure.
 */
public class InvalidCommandSyntaxException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public InvalidCommandSyntaxException(String message) {
		super(message);
	}
}
