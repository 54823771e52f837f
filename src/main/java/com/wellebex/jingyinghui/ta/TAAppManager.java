package com.wellebex.jingyinghui.ta;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 活动的界面栈：TAActivity创建时入栈，销毁时出栈，栈顶为当前界面
 */
public class TAAppManager {

	private final Stack<Activity> activityStack = new Stack<Activity>();

	void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	/**
	 * 当前界面(最后创建且未销毁的)，没有时为null
	 */
	public Activity currentActivity() {
		if (activityStack.isEmpty()) {
			return null;
		}
		return activityStack.lastElement();
	}

	/**
	 * 结束指定类的所有界面
	 */
	public void finishActivity(Class<?> cls) {
		// Iterates over a copy so that removing from the stack inside the loop cannot break the
		// iteration. Matching uses equals on the class, so subclasses of cls are not finished.
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			if (activity.getClass().equals(cls)) {
				activityStack.remove(activity);
				activity.finish();
			}
		}
	}

	/**
	 * 结束所有界面
	 */
	public void finishAllActivity() {
		List<Activity> activities = new ArrayList<Activity>(activityStack);
		// The stack is cleared before any finish call, so a removeActivity made while these
		// activities finish finds nothing left to remove.
		activityStack.clear();
		for (Activity activity : activities) {
			activity.finish();
		}
	}

}
