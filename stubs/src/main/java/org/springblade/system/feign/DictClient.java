/*
 * Stand-in for the system service's dictionary client: reads the blade_dict table of this
 * database.
 */
package org.springblade.system.feign;

import lombok.AllArgsConstructor;

import org.springblade.core.tool.api.R;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

import java.util.List;

@Component
@AllArgsConstructor
public class DictClient implements IDictClient {

	private JdbcTemplate jdbcTemplate;

	@Override
	public R<String> getValue(String code, String dictKey) {
		List<String> values = jdbcTemplate.queryForList("select dict_value from blade_dict where code = ? and dict_key = ?",
			String.class, code, dictKey);
		return R.data(values.isEmpty() ? null : values.get(0));
	}
}
