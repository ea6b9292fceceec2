package com.drarara.basedata.feign;

import org.springblade.core.tool.api.R;

import java.util.List;
import java.util.Map;

/**
 * 区域（校区 › 园区 › 楼栋 › 楼层 › 房间）
 */
public interface IAreasClient {

	/**
	 * 传园区：园区下的楼栋；传校区：校区下的园区；只传管理单位：其所管园区所在的校区；都不传：全部园区。
	 * 传了管理单位时只取该单位管理的园区。
	 */
	R<List<Map<String, Object>>> getAreasByDeptId(String deptId, String campusId, String gardenId);
}
