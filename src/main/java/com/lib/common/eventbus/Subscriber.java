package com.lib.common.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/*This is custom annotation type*/
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Subscriber {
	/**
	 *  if you want to receive an event, you must set its tag, which you will post.
	 *  set it with tag parameter.
	 */
	public String tag() default "default_tag";

	/**
	 * now you can decide, which thread will recevie the your message.
	 * MAIN is ui, POST is the current thread, ASYNC is interval thread.
	 */
	public ThreadMode mode() default ThreadMode.MAIN;
}
