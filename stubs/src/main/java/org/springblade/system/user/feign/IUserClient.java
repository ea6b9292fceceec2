/*
 * Stand-in for the system service's user client, which no registry serves. UserClient answers it
 * from the blade_user table of this database.
 */
package org.springblade.system.user.feign;

import org.springblade.core.tool.api.R;
import org.springblade.system.user.entity.User;

public interface IUserClient {

	/**
	 * 获取用户信息
	 */
	R<User> userInfoById(Long userId);
}
