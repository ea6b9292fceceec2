/*
 * Drives the charge item endpoints over HTTP as admin and checks the effects through the list,
 * page, detail and item-list answers. The responses of the save calls are not read; ids are looked
 * up straight from CHARGE_ITEM by item name.
 */
package com.drarara.charge;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class ChargeItemControllerTest extends ChargeTestBase {

	/**
	 * queryForObject throws unless exactly one CHARGE_ITEM row has this name, so each test keeps
	 * its item names unique.
	 */
	private Long idOf(String itemName) {
		return jdbc.queryForObject("SELECT id FROM CHARGE_ITEM WHERE ITEM_NAME = ?", Long.class, itemName);
	}

	@Test
	void saveSubmitUpdateAndDetail() {
		post("/chargeitem/save", "admin", "{\"itemName\":\"住宿费\",\"remark\":\"每学年\"}");
		post("/chargeitem/submit", "admin", "{\"itemName\":\"空调费\"}");
		Long id = idOf("空调费");
		// A submit that carries an id changes that row rather than adding one, so the list total
		// below is 2 and not 3.
		post("/chargeitem/submit", "admin", "{\"id\":\"" + id + "\",\"remark\":\"夏季\"}");
		// The update renames the item but keeps the remark set by the submit, which the detail by
		// item name then reads back as 夏季.
		post("/chargeitem/update", "admin", "{\"id\":\"" + id + "\",\"itemName\":\"空调使用费\"}");

		assertThat(get("/chargeitem/list", "admin").read("$.data.total", Integer.class)).isEqualTo(2);
		assertThat(get("/chargeitem/detail?id=" + id, "admin").read("$.data.itemName", String.class)).isEqualTo("空调使用费");
		assertThat(get("/chargeitem/detail?itemName=空调使用费", "admin").read("$.data.remark", String.class)).isEqualTo("夏季");
	}

	@Test
	void removedItemsLeaveListPageAndItemList() {
		post("/chargeitem/save", "admin", "{\"itemName\":\"住宿费\"}");
		post("/chargeitem/save", "admin", "{\"itemName\":\"空调费\"}");
		post("/chargeitem/save", "admin", "{\"itemName\":\"网络费\"}");

		// Both ids go in one comma-separated parameter; the removed rows must then drop out of all
		// three listing endpoints.
		post("/chargeitem/remove?ids=" + idOf("空调费") + "," + idOf("网络费"), "admin", null);

		assertThat(get("/chargeitem/list", "admin").read("$.data.records[*].itemName", String[].class)).containsExactly("住宿费");
		assertThat(get("/chargeitem/page", "admin").read("$.data.records[*].itemName", String[].class)).containsExactly("住宿费");
		assertThat(get("/chargeitem/getItemList", "admin").read("$.data[*].itemName", String[].class)).containsExactly("住宿费");
	}

	@Test
	void pageNarrowsByTheSetFields() {
		post("/chargeitem/save", "admin", "{\"itemName\":\"住宿费\",\"remark\":\"每学年\"}");
		post("/chargeitem/save", "admin", "{\"itemName\":\"空调费\",\"remark\":\"夏季\"}");
		post("/chargeitem/save", "admin", "{\"itemName\":\"空调押金\",\"remark\":\"每学年\"}");

		// itemName narrows by substring rather than exact match, so 空调 matches both 空调费 and 空调押金.
		assertThat(get("/chargeitem/page?itemName=空调", "admin").read("$.data.records[*].itemName", String[].class))
			.containsExactlyInAnyOrder("空调费", "空调押金");
		// Set fields are combined, so only the item whose name contains 空调 and whose remark
		// contains 学年 remains.
		assertThat(get("/chargeitem/page?itemName=空调&remark=学年", "admin").read("$.data.records[*].itemName", String[].class))
			.containsExactly("空调押金");
	}
}
