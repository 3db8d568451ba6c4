/*
 * Stand-in for the host test tool's class of this name; the host itself is not part of this project.
 */
package com.ghc.ghTester.project.core;

import com.ghc.ghTester.applicationmodel.FolderApplicationModel;
import com.ghc.ghTester.applicationmodel.IApplicationModel;

import java.io.File;

import org.eclipse.core.runtime.jobs.Job;

/**
 * A project over a folder on disk. Its application model is there between the open and the close
 * job.
 */
public class Project {
	private final File folder;
	private volatile IApplicationModel model;

	public Project(File folder) {
		this.folder = folder;
	}

	public Job open() {
		return Job.create("Open project " + folder, monitor -> {
			model = new FolderApplicationModel(folder);
		});
	}

	public Job close() {
		return Job.create("Close project " + folder, monitor -> {
			model = null;
		});
	}

	public IApplicationModel getApplicationModel() {
		return model;
	}
}
