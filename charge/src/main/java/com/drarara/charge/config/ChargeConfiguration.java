package com.drarara.charge.config;

import com.drarara.charge.props.Properties;

import org.mybatis.spring.annotation.MapperScan;
import org.springblade.core.secure.registry.SecureRegistry;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Registers MyBatis mappers from both the springblade and drarara package trees, and binds the
 * Properties class to configuration. Every request but SpringBlade's default exclusions (sign-in,
 * health, API docs) needs a token.
 */
@Configuration
@MapperScan({"org.springblade.**.mapper.**",
	"com.drarara.**.mapper.**"})
@EnableConfigurationProperties(Properties.class)
public class ChargeConfiguration implements WebMvcConfigurer {

	@Bean
	public SecureRegistry secureRegistry() {
		SecureRegistry secureRegistry = new SecureRegistry();
		secureRegistry.setEnabled(true);
		return secureRegistry;
	}
}
