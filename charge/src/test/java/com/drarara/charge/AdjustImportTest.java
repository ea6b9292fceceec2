package com.drarara.charge;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.excel.EasyExcel;
import com.drarara.charge.excel.template.AdjustTemplate;
import com.jayway.jsonpath.DocumentContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpMethod;
import org.springframework.util.LinkedMultiValueMap;

class AdjustImportTest extends ChargeTestBase {

	private static AdjustTemplate row(String studentNo, String billYear, String adjustType, String adjustMoney, String reason) {
		AdjustTemplate template = new AdjustTemplate();
		template.setStudentNo(studentNo);
		template.setBillYear(billYear);
		template.setAdjustType(adjustType);
		template.setAdjustMoney(adjustMoney);
		template.setReason(reason);
		return template;
	}

	private DocumentContext upload(byte[] content) {
		LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
		form.add("file", new ByteArrayResource(content) {
			@Override
			public String getFilename() {
				return "adjust.xlsx";
			}
		});
		return post("/adjust/importExcel", "admin", form);
	}

	private List<Map<Integer, String>> download(String url, int sheet) {
		byte[] workbook = call(HttpMethod.POST, url, "admin", null, byte[].class).getBody();
		return EasyExcel.read(new ByteArrayInputStream(workbook)).sheet(sheet).headRowNumber(0).doReadSync();
	}

	@Test
	void templateHasTheColumnsAndHelpRowsOfYearsTypesAndReasons() {
		List<Map<Integer, String>> template = download("/exportTemplate/adjust", 0);
		assertThat(template).hasSize(1);
		assertThat(template.get(0).values()).containsExactly("*学号", "*收费学年", "*调整类型", "*调整金额", "*调整原因");
		List<Map<Integer, String>> help = download("/exportTemplate/adjust", 1);
		assertThat(help).hasSize(10);
		assertThat(help.get(1)).containsEntry(1, "2021-2022学年").containsEntry(2, "应补").containsEntry(4, "退费");
		assertThat(help.get(2)).containsEntry(1, "2022-2023学年").containsEntry(2, "应退").containsEntry(4, "重收退费");
		assertThat(help.get(9)).containsEntry(1, null).containsEntry(2, null).containsEntry(4, "调宿（低标准调高标准）");
	}

	@Test
	void importSavesTheGoodRowsAndKeepsTheBadOnesWithTheirReasonsForTheErrorDownload() {
		List<AdjustTemplate> rows = new ArrayList<>();
		rows.add(row("S001", "2021-2022学年", "应补", "200", "补收住宿费"));
		rows.add(row(null, "2021-2022学年", "应补", "200", "退费"));
		rows.add(row("S002", "2030学年", "应补", "200", "退费"));
		rows.add(row("S002", "2022-2023学年", "其他", "200", "退费"));
		rows.add(row("S002", "2022-2023学年", "应退", "1.5", "退费"));
		rows.add(row("S002", "2022-2023学年", "应退", "0", "退费"));
		rows.add(row("S002", "2022-2023学年", "应退", "150", "退费"));
		ByteArrayOutputStream workbook = new ByteArrayOutputStream();
		EasyExcel.write(workbook, AdjustTemplate.class).sheet().doWrite(rows);

		DocumentContext answer = upload(workbook.toByteArray());
		assertThat(answer.read("$.data.successCount", Integer.class)).isEqualTo(2);
		assertThat(answer.read("$.data.failCount", Integer.class)).isEqualTo(5);
		assertThat(jdbc.queryForList("SELECT CONCAT_WS('|', STUDENT_ID, BILL_YEAR, ADJUST_TYPE, ADJUST_MONEY, REASON, create_user)"
			+ " FROM CHARGE_ADJUST ORDER BY STUDENT_ID", String.class)).containsExactly("1001|2021|1|200.00|3|1", "1002|2022|2|150.00|1|1");

		List<Map<Integer, String>> errors = download("/exportError/adjust", 0);
		assertThat(errors).hasSize(6);
		assertThat(errors.get(0)).containsEntry(5, "错误信息");
		assertThat(errors.subList(1, 6)).extracting(r -> r.get(5)).containsExactly("[学号]不能为空", "[收费学年]验证不通过;",
			"[调整类型]验证不通过;", "[调整金额]格式不正确;", "[调整金额]格式不正确;");
		assertThat(download("/exportError/adjust", 1)).hasSize(10);
	}

	@Test
	void anUnreadableFileAnswersAFailure() {
		assertThat(upload("PK\u0003\u0004 not a workbook".getBytes()).read("$.success", Boolean.class)).isFalse();
	}
}
