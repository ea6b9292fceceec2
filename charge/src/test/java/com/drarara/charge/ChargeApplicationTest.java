/*
 * Checks that a signed-in list request succeeds, while the same request sent without the
 * blade-auth header is answered with code 401 and success false.
 */
package com.drarara.charge;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;

class ChargeApplicationTest extends ChargeTestBase {

	@Test
	void signedRequestIsAnsweredAndUnsignedOneRefused() {
		assertThat(get("/adjust/list", "admin").read("$.success", Boolean.class)).isTrue();

		DocumentContext unsigned = JsonPath.parse(rest.getForObject("/adjust/list", String.class));
		assertThat(unsigned.read("$.code", Integer.class)).isEqualTo(401);
		assertThat(unsigned.read("$.success", Boolean.class)).isFalse();
	}
}
