/*
 * Stand-in for the host test tool's start of a command; the host itself is not part of this project.
 */
package com.ghc.ghTester.commandline;

import com.ghc.ghTester.commandline.api.Command;
import com.ghc.ghTester.commandline.api.InvalidCommandSyntaxException;
import com.ghc.ghTester.commandline.api.Services;
import com.ghc.ghTester.project.core.Project;

import java.io.File;
import java.util.Arrays;

/**
 * Starts a command on a project folder: {@code <project folder> <command class> [command
 * arguments...]}.
 */
public class Launcher {

	public static void main(String[] args) throws Exception {
		System.exit(run(args));
	}

	/**
	 * @return 0 when the command returns EXIT_OK, 1 when it fails with an
	 *         InvalidCommandSyntaxException, whose message goes to standard error
	 */
	public static int run(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("usage: <project folder> <command class> [command arguments...]");
			return 1;
		}
		Project project = new Project(new File(args[0]));
		Services services = (name, type) -> "project".equals(name) ? project : null;
		Command command = (Command) Class.forName(args[1]).getDeclaredConstructor().newInstance();
		try {
			Object result = command.invoke(services, args[1], Arrays.copyOfRange(args, 2, args.length));
			return Integer.valueOf(Command.EXIT_OK).equals(result) ? 0 : 1;
		} catch (InvalidCommandSyntaxException e) {
			System.err.println(e.getMessage());
			return 1;
		}
	}
}
