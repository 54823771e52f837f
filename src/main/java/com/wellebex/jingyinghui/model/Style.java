/*
 * Bean for one performance record, filled by setters.
 */
package com.wellebex.jingyinghui.model;

/**
 * 业绩记录: align 存金额(数字文字), shadow 存币种("0/1/2"), background 存日期文字,
 * scale 为柱条宽度比例。
 */
public class Style {
	private String align;
	private String shadow;
	private String background;
	/**
	 * Reads 0 until set. The amount and currency are kept as strings, so any number parsing
	 * happens in callers.
	 */
	private float scale;

	public String getAlign() {
		return align;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public String getShadow() {
		return shadow;
	}

	public void setShadow(String shadow) {
		this.shadow = shadow;
	}

	public String getBackground() {
		return background;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}
}
