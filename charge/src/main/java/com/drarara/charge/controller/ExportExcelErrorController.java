/*
 * Serves a POST endpoint at /exportError/adjust for fee-adjustment exports: rows fetched from
 * IAdjustService are handed to ExcelExportUtils.exportErrorNew together with the title 费用调整导入, a
 * new AdjustTemplate, and the servlet request and response.
 */
package com.drarara.charge.controller;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.basedata.excel.utils.ExcelExportUtils;
import com.drarara.charge.excel.template.AdjustTemplate;
import com.drarara.charge.service.IAdjustService;

import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.AllArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springblade.core.log.annotation.ApiLog;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@AllArgsConstructor
@RequestMapping(value = "/exportError")
public class ExportExcelErrorController {

    private static final Logger log = LoggerFactory.getLogger(ExportExcelErrorController.class);

    /**
     * Set through the all-arguments constructor Lombok generates, so Spring supplies the service
     * by constructor injection.
     */
    private IAdjustService adjustService;

    /**
     * 费用调整错误数据导出
     */
    @ApiLog(value = "费用调整错误数据导出")
    @PostMapping(value = "/adjust")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "费用调整错误数据导出", notes = "")
    public void adjust(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // The rows come only from the service; nothing in the request selects or filters them.
        List<AdjustTemplate> helpList = adjustService.getExcelImportHelp();
        // The method returns void, so output can reach the client only through the response passed
        // here, and any IOException propagates to the caller.
        ExcelExportUtils.exportErrorNew("费用调整导入", new AdjustTemplate(), helpList, request, response);
    }
}
