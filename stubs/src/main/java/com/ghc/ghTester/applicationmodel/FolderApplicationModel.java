/*
 * Stand-in for the host test tool's application model; the host itself is not part of this project.
 */
package com.ghc.ghTester.applicationmodel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The model of a project folder on disk. Every file and folder below it is an item whose id and
 * display path are its path relative to the project folder, with '/' separators; the folder itself
 * is the root, with the id "". A file's type is the text after the last '.' of its name, a
 * folder's type is "folder".
 */
public class FolderApplicationModel implements IApplicationModel {
	private final File folder;

	public FolderApplicationModel(File folder) {
		this.folder = folder.getAbsoluteFile();
	}

	private File file(String id) {
		return id.isEmpty() ? folder : new File(folder, id);
	}

	@Override
	public IApplicationItem getItem(String id) {
		File file = file(id);
		return file.exists() ? new Item(id, file) : null;
	}

	@Override
	public InputStream getInputStream(String id) {
		try {
			return new FileInputStream(file(id));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public BackingStore getBackingStore() {
		return id -> () -> file(id).toURI();
	}

	private class Item implements IApplicationItem {
		private final String id;
		private final File file;

		Item(String id, File file) {
			this.id = id;
			this.file = file;
		}

		@Override
		public String getID() {
			return id;
		}

		@Override
		public String getName() {
			return file.getName();
		}

		@Override
		public String getType() {
			return file.isDirectory() ? "folder" : getName().substring(getName().lastIndexOf('.') + 1);
		}

		@Override
		public String getDisplayPath() {
			return id;
		}

		@Override
		public IApplicationItem getParent() {
			return id.isEmpty() ? null : getItem(id.substring(0, Math.max(id.lastIndexOf('/'), 0)));
		}

		@Override
		public List<IApplicationItem> getChildren() {
			List<IApplicationItem> children = new ArrayList<IApplicationItem>();
			String[] names = file.list();
			if (names != null) {
				Arrays.sort(names);
				for (String name : names) {
					children.add(getItem(id.isEmpty() ? name : id + "/" + name));
				}
			}
			return children;
		}
	}
}
