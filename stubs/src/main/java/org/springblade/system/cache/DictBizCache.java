/*
 * Stand-in for the system service's business dictionary cache, which no registry serves: reads
 * the blade_dict_biz table of this database on every call.
 */
package org.springblade.system.cache;

import org.springblade.core.tool.utils.SpringUtil;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DictBizCache {

	/**
	 * 字典值 → 字典键
	 */
	public static Map<String, String> getValueKeyMap(String code) {
		Map<String, String> map = new LinkedHashMap<>();
		jdbcTemplate().query("select dict_value, dict_key from blade_dict_biz where code = ? order by id",
			rs -> {
				map.put(rs.getString(1), rs.getString(2));
			}, code);
		return map;
	}

	/**
	 * 字典值列表
	 */
	public static List<String> getValueList(String code) {
		return jdbcTemplate().queryForList("select dict_value from blade_dict_biz where code = ? order by id", String.class, code);
	}

	private static JdbcTemplate jdbcTemplate() {
		return SpringUtil.getBean(JdbcTemplate.class);
	}
}
