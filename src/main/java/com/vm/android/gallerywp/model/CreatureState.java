package com.vm.android.gallerywp.model;

/**
 * Pairs each creature state with a speed factor and a duration. WalkingCreature uses the speed for
 * movement and frame timing, and the duration for how long it stays hidden.
 */
public enum CreatureState {
	Walking(1, 1), RunningAway(3, 4), Panic(5, 9), Hidden(0, 0);

	/**
	 * This field is package-visible; WalkingCreature.setState reads it directly, and Hidden's 0
	 * selects the stopped branch.
	 */
	float speed = 1;
	private float duration = 1;

	CreatureState(float speedPerDistanceFactor, float estimatedTime) {
		this.speed = speedPerDistanceFactor;
		this.duration = estimatedTime;
	}

	public final float getSpeed() {
		return speed;
	}

	public final float getDuration() {
		return duration;
	}
}
