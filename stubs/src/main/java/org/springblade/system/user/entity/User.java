/*
 * Stand-in for the system service's user entity (table blade_user), which no registry serves.
 */
package org.springblade.system.user.entity;

import lombok.Data;

import java.io.Serializable;

@Data
public class User implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 真名
	 */
	private String realName;
}
