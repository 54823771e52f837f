/*
 * Holds a titled block of data: title, subtitle, name, count, a validity flag, a list of Option
 * entries and a two-dimensional string table, all filled through setters. copy and clone both go
 * through Object.clone, which gives a shallow copy, so the copy shares the same items list and
 * table array with the original.
 */
package com.wellebex.jingyinghui.model;

import java.util.ArrayList;

public class DataPacket implements Cloneable {
	public static final int TYPE_1 = 1;
	public static final int TYPE_2 = 2;
	public static final int TYPE_3 = 3;
	public static final int TYPE_4 = 4;
	public static final int TYPE_5 = 5;

	private String title, subtitle, name;
	private int count;
	private ArrayList<Option> items = null;
	private String[][] table = null;;
	private boolean valid;

	/**
	 * One selectable entry with a label, key and hint. toString returns only the label, so
	 * anything that renders entries through toString shows the label.
	 */
	public static class Option {

		public Option(String label, String key, String hint) {
			this.label = label;
			this.key = key;
			this.hint = hint;
		}

		public String label, key, hint;

		@Override
		public String toString() {
			return label;
		}
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setItems(ArrayList<Option> items) {
		this.items = items;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public void setTable(String[][] table) {
		this.table = table;
	}

	public boolean isValid() {
		return valid;
	}

	public String getTitle() {
		return title;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return copy();
	}

	public ArrayList<Option> getItems() {
		return items;
	}

	public String[][] getTable() {
		return table;
	}

	public String getName() {
		return name;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Returns null, after printing the stack trace, if super.clone throws. Because the class
	 * implements Cloneable, Object.clone does not throw for it here.
	 */
	public DataPacket copy() {
		DataPacket copy = null;
		try {
			copy = (DataPacket) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return copy;
	}
}
