/*
 * Starts the charge service with Blade's launcher under the name "charge", scanning this project's
 * packages plus Blade's system and auth packages so their beans load in the same process.
 */
package com.drarara.charge;

import org.springblade.core.cloud.feign.EnableBladeFeign;
import org.springblade.core.launch.BladeApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 收费服务启动器
 */
@EnableBladeFeign
@SpringBootApplication(scanBasePackages = {"com.drarara", "org.springblade.system", "org.springblade.auth"})
public class ChargeApplication {

	public static void main(String[] args) {
		BladeApplication.run("charge", ChargeApplication.class, args);
	}

}
