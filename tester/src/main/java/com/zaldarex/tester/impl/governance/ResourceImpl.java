/*
 * Presents an application model item as a Resource: identity, name, type and paths come from the
 * item, while content and URI are fetched from the model by the item's id. Children and parent are
 * wrapped in new instances that share the same model.
 */
package com.zaldarex.tester.impl.governance;

import com.ghc.ghTester.applicationmodel.IApplicationItem;
import com.ghc.ghTester.applicationmodel.IApplicationModel;
import com.zaldarex.tester.api.resource.Resource;

import java.io.InputStream;
import java.net.URI;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public class ResourceImpl implements Resource {
	private final IApplicationItem item;
	private final IApplicationModel model;

	public ResourceImpl(IApplicationModel model, IApplicationItem item) {
		// A null item is rejected here, so every accessor can call item without checking.
		if(item==null) {
			throw new IllegalArgumentException("item can not be null");
		}
		this.model = model;
		this.item = item;
	}

	@Override
	public Collection<Resource> getChildren() {
		// The returned collection is a live view: size and each iteration read item.getChildren()
		// afresh, wrapping each child as it is reached; removal is unsupported.
		return new AbstractCollection<Resource> () {
			@Override
			public Iterator<Resource> iterator() {
				return new Iterator<Resource>() {
					Iterator<IApplicationItem> iterator = item.getChildren().iterator();
					@Override
					public boolean hasNext() {
						return iterator.hasNext();
					}

					@Override
					public Resource next() {
						return new ResourceImpl(model, iterator.next());
					}

					@Override
					public void remove() {
						throw new UnsupportedOperationException();
					}
				};
			}

			@Override
			public int size() {
				return item.getChildren().size();
			}
		};
	}

	@Override
	public InputStream getContent() {
		return model.getInputStream(getId());
	}

	@Override
	public String getFullPath() {
		return item.getDisplayPath();
	}

	@Override
	public String getId() {
		return item.getID();
	}

	public String getName() {
		return item.getName();
	}

	public Resource getParent() {
		IApplicationItem parent = (IApplicationItem) item.getParent();
		return parent == null ? null : new ResourceImpl(model, parent);
	}

	public String getPath() {
		IApplicationItem parent = (IApplicationItem) item.getParent();
		// A root item, one with no parent, has an empty path; any other item gets the same display
		// path as getFullPath.
		if(parent==null) {
			return "";
		}else {
			return item.getDisplayPath();
		}
	}

	@Override
	public String getResourceType() {
		return item.getType();
	}

	@Override
	public URI getURI() {
		return model.getBackingStore().findFileWithId(getId()).getLocationURI();
	}

}
