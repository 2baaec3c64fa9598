package com.game.screen.component;

import java.util.ArrayList;

public class ComponentList {

	private final ArrayList components = new ArrayList();
	private boolean enabled = true;
	private Component[] componentCache;

	/** Delta update the {@link Component}s in this list. */
	public void update( float delta ) {

		// Iterates a cached array, so components added during this loop are first updated on the
		// next call.
		Component components[] = snapshot();

		for( Component component : components ) {

			if( enabled && component.isActive() ) {
				component.update( delta );
			}
		}
	}

	/** Add a {@link Component} to this element list.  If the element already exists, this method has no effect */
	public boolean add( Component view ) {
		// onAdded runs before insertion, under the list lock. Duplicates are found with equals and
		// rejected, and clearing the cache makes the next snapshot include the new one.
		synchronized( components ) {
			if( ! components.contains( view ) ) {
				view.onAdded( this );
				components.add( view );
				componentCache = null;
				return true;
			}
			return false;
		}
	}

	protected Component[] snapshot() {

		Component[] ret = null;

		synchronized( components ) {
			if( componentCache == null ) {
				componentCache = (Component[]) components.toArray( new Component[ components.size() ] );
			}
			ret = componentCache;
		}
		return ret;
	}

	public void clear() {
		synchronized( components ) {
			components.clear();
			componentCache = null;
		}
	}

}
