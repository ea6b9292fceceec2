package com.drarara.charge.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.charge.entity.Adjust;
import com.drarara.charge.excel.template.AdjustTemplate;
import com.drarara.charge.vo.AdjustVO;
import com.drarara.charge.vo.SettlementVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.tool.api.R;

public interface IAdjustService extends BasicService<Adjust> {
	/**
	 * 费用调整管理分页查询
	 *
	 * @param page     mybatis-plus分页对象
	 * @param adjustVO 费用调整管理vo
	 * @return mybatis-plus分页对象
	 */
	IPage<AdjustVO> selectAdjustPage(IPage<AdjustVO> page, AdjustVO adjustVO);

	boolean updateBatchById(String ids);

	IPage<SettlementVO> selectSettlementPage(IPage<SettlementVO> page, SettlementVO settlementVO);

	List<List<String>> getHeaderData(SettlementVO settlement);

	List<List<Object>> getExportListData(SettlementVO settlement);

	R<List> getListByKeyWord(String keyWord);

	/**
	 * The rows come from the listener's saveDataBase. Rows that pass its checks already have
	 * studentId set, and the listener returns this result unchanged.
	 */
	boolean importExcel(List<AdjustTemplate> dataList, BladeUser user);

	List<AdjustTemplate> getExcelImportHelp();
}
