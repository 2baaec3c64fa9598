package com.mellerio.dare;

public class DareConfig {

	// coins a dare costs and has to collect; twice the amount is paid out
	public static final int[] COIN_COSTS = {10, 30, 50, 70};  
	/**
	 * Pearls paid on completion, indexed like COIN_COSTS, so both arrays need the same length.
	 */
	public static final int[] PEARL_REWARDS = {0, 0, 0, 3};
	
}
