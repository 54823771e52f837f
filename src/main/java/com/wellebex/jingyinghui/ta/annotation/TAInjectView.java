package com.wellebex.jingyinghui.ta.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于对界面元素注册相关的注解类
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TAInjectView {
	/**
	 * 相对应xml中的ID
	 * 
	 * @return id 资源id<br/>
	 */
	int id() default -1;

	/**
	 * 设置点击事件的方法名
	 * 
	 * @return clickMethod<br/>
	 */
	String click() default "";
	
	/**
	 * 设置长按事件方法名
	 * @return longClick
	 */
	String longClick() default "";
	
	/**
	 * 设置点击Touch事件名
	 * @return Touch
	 */
	String Touch() default "";
	
	/**
	 * 设置键盘事件方法名
	 * @return key
	 */
	String key() default "";
	
	/**
	 * 	焦点变化名
	 * @return focuschange
	 */
	String focuschange() default "";

}
