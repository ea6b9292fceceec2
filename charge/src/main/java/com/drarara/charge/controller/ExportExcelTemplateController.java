/*
 * Serves a POST endpoint that writes an Excel import template for adjustments straight into the
 * HTTP response. The handler fetches help rows from the injected adjust service, then passes them
 * with a fresh AdjustTemplate and the servlet request and response to
 * ExcelExportUtils.exportTemplate.
 */
package com.drarara.charge.controller;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.basedata.excel.utils.ExcelExportUtils;
import com.drarara.charge.excel.template.AdjustTemplate;
import com.drarara.charge.service.IAdjustService;

import io.swagger.annotations.Api;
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

/**
 * Excel模板下载
 */
@Controller
@AllArgsConstructor
@RequestMapping(value = "/exportTemplate")
@Api(value = "Excel模板接口", tags = "Excel模板接口")
public class ExportExcelTemplateController {

    private static final Logger log = LoggerFactory.getLogger(ExportExcelTemplateController.class);

    private IAdjustService adjustService;

    /**
     * 费用调整导入
     */
    @ApiLog(value = "费用调整导入")
    @PostMapping(value = "/adjust")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "费用调整导入", notes = "")
    public void adjust(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // These help rows are written into the blank template, so what the template shows follows
        // getExcelImportHelp. The error export uses the same call.
        List<AdjustTemplate> helpList = adjustService.getExcelImportHelp();
        // The handler returns void, so the file reaches the client only through what
        // exportTemplate writes to the response, and any IOException from that write propagates
        // out of the handler.
        ExcelExportUtils.exportTemplate("费用调整导入", new AdjustTemplate(), helpList, request, response);
    }


}
