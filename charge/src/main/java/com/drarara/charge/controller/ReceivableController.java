/*
 * Exposes HTTP endpoints under /receivable for receivable records: detail, two kinds of paging,
 * create, update, logical delete, batch and single generation, reductions, and lookups of campus,
 * garden and building areas. Each endpoint hands its request data to the receivable service or the
 * areas client and wraps the outcome in an R response, keeping no state of its own between calls.
 * Area lookups are scoped to the caller's department only when the caller's role name is exactly
 * garden_manager. Other callers get an empty string as data.
 */
package com.drarara.charge.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.basedata.feign.IAreasClient;
import com.drarara.charge.entity.Receivable;
import com.drarara.charge.service.IReceivableService;
import com.drarara.charge.vo.ReceivableVO;
import com.drarara.charge.wrapper.ReceivableWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 应收款 控制器
 *
 */
@RestController
@AllArgsConstructor
@RequestMapping("/receivable")
@Api(value = "应收款", tags = "应收款接口")
public class ReceivableController extends BladeController {

	private IReceivableService receivableService;

	/**
	 * Remote areas client, also constructor-injected. Its three string arguments are department
	 * id, campus id and garden id, and the callers pass empty strings for the ones they leave out.
	 */
	private IAreasClient iAreasClient;

	/**
	 * 应收款 详情
	 */
	@ApiLog("详情 应收款")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入receivable")
	public R<ReceivableVO> detail(ReceivableVO receivable) {
		// The VO is bound from query parameters rather than a JSON body, so the service looks the
		// record up from whichever fields were sent.
		ReceivableVO receivableVO = receivableService.detail(receivable);
		return R.data(receivableVO);
	}

	/**
	 * 应收款 分页
	 */
	@ApiLog("分页 应收款")
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入receivable")
	public R<IPage<ReceivableVO>> list(Receivable receivable, Query query) {
		// Condition.getQueryWrapper turns the non-null fields of the bound entity into equality
		// conditions. The wrapper then converts each entity on the page into a VO.
		IPage<Receivable> pages = receivableService.page(Condition.getPage(query), Condition.getQueryWrapper(receivable));
		return R.data(ReceivableWrapper.build().pageVO(pages));
	}


	/**
	 * 应收款 自定义分页
	 */
	@ApiLog("自定义分页 应收款")
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入receivable")
	public R<IPage<ReceivableVO>> page(ReceivableVO receivable, Query query) {
		// Unlike list, the service's own query builds the VOs directly, so no wrapper conversion
		// is applied here.
		IPage<ReceivableVO> pages = receivableService.selectReceivablePage(Condition.getPage(query), receivable);
		return R.data(pages);
	}

	/**
	 * 应收款 新增
	 */
	@ApiLog("新增 应收款")
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入receivable")
	public R save(@Valid @RequestBody Receivable receivable) {
		// @Valid runs bean validation on the JSON body before this line. R.status turns the
		// boolean result into a success or failure response.
		return R.status(receivableService.save(receivable));
	}

	/**
	 * 应收款 修改
	 */
	@ApiLog("修改 应收款")
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入receivable")
	public R update(@Valid @RequestBody Receivable receivable) {
		// Updates by primary key, so the body must carry the id of an existing row.
		return R.status(receivableService.updateById(receivable));
	}

	/**
	 * 应收款 新增或修改
	 */
	@ApiLog("新增或修改 应收款")
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入receivable")
	public R submit(@Valid @RequestBody Receivable receivable) {
		// Inserts when the entity has no id and updates when it has one.
		return R.status(receivableService.saveOrUpdate(receivable));
	}

	/**
	 * 应收款 删除
	 */
	@ApiLog("删除 应收款")
	@PostMapping("/remove")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "逻辑删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// ids is a comma-separated string, for example "3,7" becomes the list [3, 7], and the rows
		// are marked deleted rather than removed.
		return R.status(receivableService.deleteLogic(Func.toLongList(ids)));
	}

	/**
	 * 根据园区管理单位获取校区
	 */
	@ApiLog("根据园区管理单位获取校区")
	@GetMapping("/getCampus")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "根据园区管理单位获取校区")
	public R getCampus() {
		BladeUser currentUser = SecureUtil.getUser();
		// An exact, case-sensitive match on the role name. Any other role, including a combined
		// role string, falls to the empty result.
		if (SecureUtil.getUser().getRoleName().equals("garden_manager")) {
			return iAreasClient.getAreasByDeptId(currentUser.getDeptId(), "", "");
		} else {
			// Returns success with an empty string rather than an error, so non-managers see no
			// campuses.
			return R.data("");
		}
	}

	/**
	 * 根据校区及管理单位查询园区
	 */
	@ApiLog("根据校区及管理单位查询园区")
	@GetMapping("/getGarden")
	@ApiOperationSupport(order = 9)
	@ApiOperation(value = "根据校区及管理单位查询园区", notes = "传入campusId")
	public R getGarden(@ApiParam(value = "校区id", required = true) @RequestParam String campusId) {
		BladeUser currentUser = SecureUtil.getUser();
		if (SecureUtil.getUser().getRoleName().equals("garden_manager")) {
			// Same role check as getCampus, with campusId in the campus slot to narrow the result
			// to gardens of that campus.
			return iAreasClient.getAreasByDeptId(currentUser.getDeptId(), campusId, "");
		} else {
			return R.data("");
		}
	}

	/**
	 * 根据园区查询楼栋
	 */
	@ApiLog("根据园区查询楼栋")
	@GetMapping("/getBuilding")
	@ApiOperationSupport(order = 10)
	@ApiOperation(value = "根据园区查询楼栋", notes = "传入gardenId")
	public R getBuilding(@ApiParam(value = "园区id", required = true) @RequestParam String gardenId) {
		BladeUser currentUser = SecureUtil.getUser();
		if (SecureUtil.getUser().getRoleName().equals("garden_manager")) {
			// gardenId goes in the third slot while the campus slot is left empty, so buildings
			// are looked up by garden alone.
			return iAreasClient.getAreasByDeptId(currentUser.getDeptId(), "", gardenId);
		} else {
			return R.data("");
		}
	}

	/**
	 * 批量生成应收款
	 */
	@ApiLog("批量生成应收款")
	@PostMapping("/batch")
	@ApiOperationSupport(order = 11)
	@ApiOperation(value = "批量生成应收款", notes = "传入params")
	public R batch(@RequestParam String params) {
		// The raw params string goes straight to the service, which builds the whole response,
		// including any error message.
		return receivableService.batch(params);
	}

	/**
	 * 应收款 自定义分页 未生成应收款学生
	 */
	@ApiLog("自定义分页 未生成应收款学生")
	@GetMapping("/notGeneratePage")
	@ApiOperationSupport(order = 12)
	@ApiOperation(value = "分页", notes = "传入receivable")
	public R<IPage<ReceivableVO>> notGeneratePage(ReceivableVO receivable, Query query) {
		// Lists students for whom no receivable has been generated yet, using the same paging
		// input as page.
		IPage<ReceivableVO> pages = receivableService.selectNotGeneratePage(Condition.getPage(query), receivable);
		return R.data(pages);
	}

	/**
	 * 单独生成应收款
	 */
	@ApiLog("单独生成应收款")
	@PostMapping("/manual")
	@ApiOperationSupport(order = 13)
	@ApiOperation(value = "单独生成应收款", notes = "传入ids")
	public R manual(@RequestParam String params) {
		// Generates a receivable for chosen students from a raw params string, and the service's R
		// is returned unchanged.
		return receivableService.manual(params);
	}


	/**
	 * 获取所有园区
	 */
	@ApiLog("获取所有园区")
	@GetMapping("/getAllGarden")
	@ApiOperationSupport(order = 14)
	@ApiOperation(value = "获取所有园区", notes = "")
	public R getAllGarden() {
		// No role check here, and every id is empty, so the lookup is not restricted to the
		// caller's department.
		return iAreasClient.getAreasByDeptId("", "", "");
	}


	/**
	 * 获取园区管理单位id
	 */
	@ApiLog("获取园区管理单位id")
	@GetMapping("/getAreaDeptId")
	@ApiOperationSupport(order = 15)
	@ApiOperation(value = "获取园区管理单位id", notes = "")
	public R getAreaDeptId() {
		// Starts empty so that callers without the garden_manager role receive "" instead of a
		// department id.
		String deptId = "";
		BladeUser currentUser = SecureUtil.getUser();
		if (SecureUtil.getUser().getRoleName().equals("garden_manager")) {
			 deptId = currentUser.getDeptId();
		}
		return R.data(deptId);
	}

	/**
	 * 应收款 详情
	 */
	@ApiLog("详情 应收款")
	@GetMapping("/getysk")
	@ApiOperationSupport(order = 16)
	@ApiOperation(value = "详情", notes = "传入receivable")
	public R<ReceivableVO> getYsk(ReceivableVO receivable) {
		ReceivableVO receivableVO = receivableService.getYsk(receivable);
		return R.data(receivableVO);
	}

	/**
	 * 生成减免金额
	 */
	@ApiLog("生成减免金额 应收款")
	@PostMapping("/batchReduction")
	@ApiOperationSupport(order = 17)
	@ApiOperation(value = "生成减免金额", notes = "传入ids,receivable")
	public R batchReduction(String ids,ReceivableVO receivable) {
		// Neither argument uses @RequestBody, so ids and the VO fields are bound from request
		// parameters.
		return R.status(receivableService.batchReduction(ids,receivable));
	}

	/**
	 * 获取应收款生成人下拉数据
	 */
	@GetMapping("/getYskUser")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "获取应收款生成人下拉数据")
	public R getYskUser() {
		// Supplies the options for the dropdown of users who generated receivables.
		return R.data(receivableService.getYskUser());
	}


}
