package com.wellebex.jingyinghui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (the README's start command): LaunchActivity with JYHApplication under Robolectric as its
 * host; prints the screen reached. Not a test: Surefire runs it only when asked by name (-Dtest=Start).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Host host = Host.start();
		host.run(Long.getLong("start.millis", 15000));
		System.out.println("screen reached: " + host.screen());
	}
}
