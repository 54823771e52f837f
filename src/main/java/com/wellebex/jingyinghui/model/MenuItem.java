package com.wellebex.jingyinghui.model;

/**
 * 菜单项: 标题文字(为空时用 titleResId)、标题资源 id 和图标(type 存 drawable 资源, 0 表示无图标)。
 */
public class MenuItem {
	public String title;
	public int titleResId;
	public int type;

	public MenuItem(int titleResId, int drawableRes) {
		this.titleResId = titleResId;
		this.type = drawableRes;
	}
}
