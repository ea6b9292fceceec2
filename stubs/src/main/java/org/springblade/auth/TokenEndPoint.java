/*
 * Stand-in for the platform's sign-in service, which is not part of this service: issues a
 * SpringBlade token for a blade_user row, signed with blade.token.sign-key, that
 * SecureUtil.getUser() reads back.
 */
package org.springblade.auth;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;
import lombok.AllArgsConstructor;

import org.springblade.core.secure.props.BladeTokenProperties;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.support.Kv;
import org.springblade.core.tool.utils.Charsets;
import org.springblade.core.tool.utils.DigestUtil;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Matches tenant (default 000000), account and DigestUtil-hashed password, copies the first
 * matching row's columns into the claims with a 24-hour expiry, and answers a failure when nothing
 * matches.
 */
@RestController
@AllArgsConstructor
@RequestMapping("/auth")
public class TokenEndPoint {

	private static final long EXPIRE_MILLIS = 24 * 60 * 60 * 1000L;

	private JdbcTemplate jdbcTemplate;
	private BladeTokenProperties tokenProperties;

	@PostMapping("/token")
	public R<Kv> token(@RequestParam(defaultValue = "000000") String tenantId, @RequestParam String account, @RequestParam String password) {
		List<Map<String, Object>> users = jdbcTemplate.queryForList("select id as user_id, tenant_id, dept_id, role_name, account, real_name as user_name"
			+ " from blade_user where tenant_id = ? and account = ? and password = ?", tenantId, account, DigestUtil.encrypt(password));
		if (users.isEmpty()) {
			return R.fail("用户名或密码错误");
		}
		String token = Jwts.builder()
			.setHeaderParam("typ", "JWT")
			.addClaims(users.get(0))
			.setExpiration(new Date(System.currentTimeMillis() + EXPIRE_MILLIS))
			.signWith(Keys.hmacShaKeyFor(tokenProperties.getSignKey().getBytes(Charsets.UTF_8)))
			.compact();
		return R.data(Kv.create().set("access_token", token).set("token_type", "bearer").set("expires_in", EXPIRE_MILLIS / 1000));
	}
}
