/*
 * Five direction constants, with fromName giving null for any unmatched name.
 */
package com.vm.android.gallerywp.model;

public enum Direction {
	Center,
	Left,
	Up,
	Right, 
	Down;
	
	/**
	 * All exceptions are swallowed, so both an unknown name and a null value return null.
	 */
	public static Direction fromName(final String value) {
		Direction direction = null;
		try {
			direction = Direction.valueOf(value);
		} catch (Exception e) {
		}

		return direction;
	}
	
	public final String label() {
		return this.name();
	}
}
