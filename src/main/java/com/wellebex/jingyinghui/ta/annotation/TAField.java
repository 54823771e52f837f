package com.wellebex.jingyinghui.ta.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于添加相关注解类
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD, ElementType.FIELD })
public @interface TAField {
	/**
	 * 域的名称
	 * 
	 * @return 域名<br/>
	 */
	String name() default "";

	/**
	 * 默认值
	 * 
	 * @return 默认值<br/>
	 */
	String defaultValue() default "";
}
