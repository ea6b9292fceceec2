/*
 * Checks the yearly charge ledger built from FINANCE_CHARGE_RECORD, both as the chargePage JSON
 * and as the chargeExport workbook, against the records added before each test.
 */
package com.drarara.charge;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.excel.EasyExcel;
import com.jayway.jsonpath.DocumentContext;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * Two students of a four-year course from 2021: S001 with a record for every year and arrears in
 * 2023, S002 with no record for 2023; S003 of a three-year course from 2022 with arrears in 2022.
 */
class LedgerTest extends ChargeTestBase {

	@BeforeEach
	void records() {
		// S001's 2023 row is its only one with qfje above zero, and the ledger marks exactly that
		// year 欠费; S002 has no 2023 row at all.
		jdbc.update("INSERT INTO FINANCE_CHARGE_RECORD (student_no, sfqjdm, yjje, sjje, jmje, tfje, qfje) VALUES"
			+ " ('S001', '2021', 1200, 1200, 0, 0, 0), ('S001', '2022', 1200, 1200, 0, 0, 0), ('S001', '2023', 1200, 1000, 100, 0, 100),"
			+ " ('S001', '2024', 1200, 1200, 0, 0, 0), ('S002', '2021', 1500, 1500, 0, 0, 0), ('S002', '2022', 1500, 1500, 0, 0, 0),"
			+ " ('S002', '2024', 1500, 1500, 0, 0, 0), ('S003', '2022', 900, 800, 0, 0, 100)");
	}

	@Test
	void chargePageAnswersSixEntriesForEachYearOfTheCourse() {
		DocumentContext page = get("/adjust/chargePage?grade=2021", "admin");
		assertThat(page.read("$.data.records[*].studentNo", String[].class)).containsExactly("S001", "S002");
		assertThat(page.read("$.data.records[0].roomInfo", String.class)).isEqualTo("一园-1号楼-101");
		assertThat(page.read("$.data.records[0].deptName", String.class)).isEqualTo("一园管理中心");
		assertThat(page.read("$.data.records[0].stuDeptName", String.class)).isEqualTo("信息学院");
		Map<String, String> first = page.read("$.data.records[0].chargeStatus");
		Map<String, String> second = page.read("$.data.records[1].chargeStatus");
		// 24 entries are six per year over the four course years 2021 to 2024, keyed by field name
		// plus year, for example sjje2023 = 1000.
		assertThat(first).hasSize(24).containsEntry("sjje2023", "1000").containsEntry("jfqk2023", "欠费")
			.containsEntry("jfqk2024", "不欠费");
		// A year with no record still has its keys, filled with empty strings, while S002's later
		// years are filled from their own records.
		assertThat(second).hasSize(24).containsEntry("yjje2023", "").containsEntry("jfqk2023", "").containsEntry("yjje2024", "1500");

		// queryKey matches more than the student number: 李 picks out S002 alone.
		assertThat(get("/adjust/chargePage?queryKey=李", "admin").read("$.data.records[*].studentNo", String[].class)).containsExactly("S002");
	}

	@Test
	void chargeExportWritesTheFixedAndYearColumnsWithDictionaryLabels() {
		byte[] workbook = call(HttpMethod.GET, "/adjust/chargeExport?grade=2021", "admin", null, byte[].class).getBody();
		List<Map<Integer, String>> rows = EasyExcel.read(new ByteArrayInputStream(workbook)).sheet().headRowNumber(0).doReadSync();

		assertThat(rows).hasSize(3);
		// 34 columns are ten fixed ones (0 to 9, ending with 住宿信息) plus six per year from column
		// 10: 2021 is 10 to 15, 2022 is 16 to 21, 2023 is 22 to 27, 2024 is 28 to 33.
		assertThat(rows.get(0)).hasSize(34).containsEntry(0, "学号").containsEntry(9, "住宿信息").containsEntry(10, "应缴金额2021")
			.containsEntry(33, "缴费情况2024");
		// Coded fields are written as dictionary labels, so sex, training level and course length
		// read 男, 本科 and 四年; column 27 is 缴费情况2023.
		assertThat(rows.get(1)).containsEntry(0, "S001").containsEntry(2, "男").containsEntry(3, "本科").containsEntry(4, "四年")
			.containsEntry(7, "2021").containsEntry(27, "欠费");
		// Column 27, 缴费情况2023, stays empty for S002, which has no 2023 record.
		assertThat(rows.get(2)).containsEntry(0, "S002").containsEntry(2, "女").containsEntry(27, null).containsEntry(33, "不欠费");

		// S003 started in 2022: its amounts stand under the 2022 columns, not under the first student's 2021 ones
		workbook = call(HttpMethod.GET, "/adjust/chargeExport", "admin", null, byte[].class).getBody();
		rows = EasyExcel.read(new ByteArrayInputStream(workbook)).sheet().headRowNumber(0).doReadSync();
		assertThat(rows.get(0)).hasSize(34);
		// S003's 2021 block (column 10) stays empty; its 900 due sits at 16, the first 2022
		// column, and 欠费 at 21, that block's last.
		assertThat(rows.get(3)).containsEntry(0, "S003").containsEntry(7, "2022").containsEntry(10, null).containsEntry(16, "900")
			.containsEntry(21, "欠费");
	}
}
