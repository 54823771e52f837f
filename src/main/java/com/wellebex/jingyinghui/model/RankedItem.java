/*
 * Plain holder of a name and an integer rank, read and set through accessors.
 */
package com.wellebex.jingyinghui.model;

public class RankedItem {
	private String name;
	private int rank;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getRank() {
		return rank;
	}
}
