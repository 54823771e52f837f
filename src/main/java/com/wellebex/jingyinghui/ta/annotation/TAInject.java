package com.wellebex.jingyinghui.ta.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于添加相关注解类
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD })
public @interface TAInject {
	/**
	 * 此对象是否可选
	 * 
	 * @return 是否可选<br/>
	 */
	boolean optional() default false;

}
