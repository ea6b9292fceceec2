/*
 * Stand-in for the system service's dictionary client, which no registry serves. DictClient
 * answers it from the blade_dict table of this database.
 */
package org.springblade.system.feign;

import org.springblade.core.tool.api.R;

public interface IDictClient {

	/**
	 * 获取字典表对应中文
	 */
	R<String> getValue(String code, String dictKey);
}
