/*
 * Base for the controller tests: it boots the whole application on a random port, runs fixture.sql
 * before each test method, and gives subclasses HTTP helpers that sign in first. A request goes
 * get or post, then call, then signedIn, so every request fetches a fresh token from /auth/token
 * for the named account with the fixed password pw.
 */
package com.drarara.charge;

import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.jdbc.Sql;

/**
 * Starts the service against the charge_test database and resets its rows before each test.
 */
@SpringBootTest(classes = ChargeApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
	properties = {"charge.db.name=charge_test", "spring.application.name=charge", "blade.env=test", "knife4j.enable=true",
		"spring.mvc.pathmatch.matching-strategy=ANT_PATH_MATCHER"})
@ActiveProfiles("test")
@Sql("/fixture.sql")
public abstract class ChargeTestBase {

	@Autowired
	protected TestRestTemplate rest;
	@Autowired
	protected JdbcTemplate jdbc;

	// Reads the token from $.data.access_token of the sign-in answer; if sign-in fails that path
	// is absent and JsonPath throws instead of returning a header.
	protected HttpHeaders signedIn(String account) {
		String body = rest.postForObject("/auth/token?account={a}&password=pw", null, String.class, account);
		HttpHeaders headers = new HttpHeaders();
		headers.set("blade-auth", "bearer " + JsonPath.read(body, "$.data.access_token"));
		return headers;
	}

	protected <T> ResponseEntity<T> call(HttpMethod method, String url, String account, Object body, Class<T> type) {
		HttpHeaders headers = signedIn(account);
		// Only String bodies are marked as JSON; a form map or null is left for the template to
		// choose the content type, as the multipart upload needs.
		if (body instanceof String) {
			headers.set("Content-Type", "application/json");
		}
		return rest.exchange(url, method, new HttpEntity<>(body, headers), type);
	}

	// Parses the body as JSON, so an endpoint that answers a file must go through call with byte[]
	// instead.
	protected DocumentContext get(String url, String account) {
		return JsonPath.parse(call(HttpMethod.GET, url, account, null, String.class).getBody());
	}

	protected DocumentContext post(String url, String account, Object body) {
		return JsonPath.parse(call(HttpMethod.POST, url, account, body, String.class).getBody());
	}
}
