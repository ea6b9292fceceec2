/*
 * Stand-in for the system service's user client: reads the blade_user table of this database.
 */
package org.springblade.system.user.feign;

import lombok.AllArgsConstructor;

import org.springblade.core.tool.api.R;
import org.springblade.system.user.entity.User;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

import java.util.List;

@Component
@AllArgsConstructor
public class UserClient implements IUserClient {

	private JdbcTemplate jdbcTemplate;

	@Override
	public R<User> userInfoById(Long userId) {
		// Only the real name is read, whereas SpringBlade's user client answers the whole user
		// record.
		List<User> users = jdbcTemplate.query("select real_name from blade_user where id = ?",
			BeanPropertyRowMapper.newInstance(User.class), userId);
		return R.data(users.isEmpty() ? null : users.get(0));
	}
}
