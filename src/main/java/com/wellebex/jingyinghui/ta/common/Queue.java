package com.wellebex.jingyinghui.ta.common;

import java.util.Collection;

/**
 * 队列 
 * 
 */
public interface Queue<E> extends Collection<E> {

	/**
	 * 将指定元素添加到此队列中（如果立即可行且不会违反容量限制），成功时返回 true，
	 * 如果当前没有可用的空间，则抛出 IllegalStateException。
	 * 
	 * @param e
	 *            - the element to add
	 * 
	 * @return (true) if the element was added to this queue,
	 * 
	 * @throws ClassCastException
	 *             - if the class of the specified element prevents it from
	 *             being added to this queue
	 * @throws NullPointerException
	 *             - if the specified element is null and this queue does not
	 *             permit null elements
	 * @throws IllegalArgumentException
	 *             - if some property of this element prevents it from being
	 *             added to this queue
	 * @throws IllegalStateException
	 *             - if the element cannot be added at this time due to capacity
	 *             restrictions
	 */
	@Override
	boolean add(E e);

	/**
	 * 返回队列头部的元素，如果队列为空则抛出一个 NoSuchElementException 异常。<br/>
	 * 此方法与 peek 唯一的不同在于：此方法通过抛出异常来表明队列为空
	 * 
	 * @return The element at the head of this queue
	 * 
	 * @throws NoSuchElementException
	 *             - if this queue is empty
	 */
	E element();

	/**
	 * 将指定的元素插入此队列中（如果立即可行且不会违反容量限制），成功时返回 true， 如果当前没有可用的空间，则返回 false
	 * 
	 * @param o
	 *            - the element to add
	 * @return true if the element was added to this queue, else false
	 * @throws ClassCastException
	 *             - if the class of the specified element prevents it from
	 *             being added to this queue
	 * @throws NullPointerException
	 *             - if the specified element is null and this queue does not
	 *             permit null elements
	 * @throws IllegalArgumentException
	 *             - if some property of this element prevents it from being
	 *             added to this queue
	 */
	boolean offer(E o);

	/**
	 * 返回队列头部的元素类型，如果此队列为空，则返回 null
	 * 
	 * @return the head of this queue, or null if this queue is empty
	 */
	E peek();

	/**
	 * 获取并移除队顶的元素，队列为空时返回 null<br/>
	 * 与remove()不同
	 * 
	 * @return the head of this queue, or null if this queue is empty
	 */
	E poll();

	/**
	 * 获取并移除队顶的元素，如果此队列为空，则抛出一个 NoSuchElementException 异常
	 * 
	 * @return the head of this queue
	 * @throws NoSuchElementException - if this queue is empty
	 */
	E remove();
}
