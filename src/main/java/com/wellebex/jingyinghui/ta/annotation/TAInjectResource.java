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
public @interface TAInjectResource {
	/**
	 * 相对应xml中id
	 * 
	 * @return id<br/>
	 */
	int id() default -1;
}
