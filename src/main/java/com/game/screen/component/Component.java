package com.game.screen.component;

/**
 * ComponentList calls update only while isActive returns true and the list is enabled.
 */
public interface Component {
	/**
	 * Called when the component is added to the {@link ComponentList}.
	 */
	public void onAdded( ComponentList list );

	/** Update the component.  This method may not be called unless the Component is active. */
	public void update( float delta );

	/** Check if this component is active. */
	public boolean isActive();
}
