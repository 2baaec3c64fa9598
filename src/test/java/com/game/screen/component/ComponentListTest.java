/*
 * Checks that ComponentList.clear drops its components: a counter updated once before the clear
 * still shows one update after the next update call.
 */
package com.game.screen.component;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ComponentListTest {

	static class Counter implements Component {
		int updates;

		public void onAdded(ComponentList list) { }

		public void update(float delta) { updates++; }

		public boolean isActive() { return true; }
	}

	@Test
	public void clearedComponentsAreNoLongerUpdated() {
		ComponentList list = new ComponentList();
		Counter counter = new Counter();
		list.add(counter);
		list.update(1f);
		list.clear();
		list.update(1f);
		assertEquals(1, counter.updates);
	}
}
