// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.config;

/**
 * 连接的环境信息,随 hello 帧送到后台。
 */
public class Environment {
	private String identityName;

	public String getIdentityName() {
		return identityName;
	}

	public void setIdentityName(String identityName) {
		this.identityName = identityName;
	}
}
