/*
 * Boots the member service as a Spring Boot servlet application, scanning beans from the shared
 * base package and the member package and Feign clients from the member package, with discovery
 * enabled. main passes its arguments to start, which runs the context and keeps it in a static
 * field.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.start;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.Banner;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

/**
 *
 * 会员服务
 */
@SpringBootApplication(scanBasePackages = { "com.welvitor.zsmart.nros.base", "com.welvitor.zsmart.nros.sbc.nrosmember"})
@EnableFeignClients(basePackages="com.welvitor.zsmart.nros.sbc.nrosmember")
@EnableDiscoveryClient
public class NrosMemberApplication extends SpringBootServletInitializer {
    private final static Logger logger = LoggerFactory.getLogger(NrosMemberApplication.class);

    // Null until start runs; each later call to start overwrites it with the new context.
    private static ConfigurableApplicationContext applicationContext = null;

    public static void start(String[] args){
        applicationContext = new SpringApplicationBuilder(NrosMemberApplication.class)
                .web(WebApplicationType.SERVLET).bannerMode(Banner.Mode.OFF).run(args);
        // Closes the context, destroying its beans, when the JVM shuts down.
        applicationContext.registerShutdownHook();
    }
	
    public static void main(String[] args){
		start(args);
    }
}
