/*
 * Boots the notification service as a Spring Boot web application. It scans two package trees for
 * components and binds MyBatis mappers from the dao package to the bean named sqlSessionFactory.
 * It also turns on Feign clients, service discovery and Swagger 2 documentation. main only
 * delegates to start, which builds and runs the context and keeps it in a static field. A bean
 * adds a fastjson converter so HTTP bodies are read and written through fastjson.
 */
package com.welvitor.zsmart.nros.sbc.notify;

import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.support.config.FastJsonConfig;
import com.alibaba.fastjson.support.spring.FastJsonHttpMessageConverter;

import org.mybatis.spring.annotation.MapperScan;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.Banner;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.http.HttpMessageConverters;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.http.converter.HttpMessageConverter;

import springfox.documentation.swagger2.annotations.EnableSwagger2;

@SpringBootApplication(scanBasePackages = {"com.welvitor.zsmart.nros.base", "com.welvitor.zsmart.nros.sbc.notify"})
@MapperScan(basePackages = "com.welvitor.zsmart.nros.sbc.notify.server.dao", sqlSessionFactoryRef = "sqlSessionFactory")
@EnableFeignClients
@EnableDiscoveryClient
@EnableSwagger2
public class NrosNotifyStartApplication {

    private static final Logger logger = LoggerFactory.getLogger(NrosNotifyStartApplication.class);
    // Assigned only by start; stays null until the application has been run.
    private static ConfigurableApplicationContext applicationContext = null;

    public static void start(String[] args) {
        // web(true) forces a web application context even if detection would choose otherwise, and
        // the startup banner is switched off.
        applicationContext = new SpringApplicationBuilder(NrosNotifyStartApplication.class)
                .web(true)
                .bannerMode(Banner.Mode.OFF)
                .run(args);
        // Makes the JVM close this context on shutdown, so singleton beans get their destroy
        // callbacks.
        applicationContext.registerShutdownHook();
    }

    public static void main(String[] args) {
        start(args);
    }

    @Bean
    public HttpMessageConverters fastJsonHttpMessageConverters() {
        FastJsonHttpMessageConverter fastConvert = new FastJsonHttpMessageConverter();
        FastJsonConfig fastJsonConfig = new FastJsonConfig();
        // PrettyFormat indents the JSON output, and IgnoreNonFieldGetter skips getters that have
        // no backing field.
        fastJsonConfig.setSerializerFeatures(SerializerFeature.PrettyFormat,
                SerializerFeature.IgnoreNonFieldGetter
        );
        fastConvert.setFastJsonConfig(fastJsonConfig);
        return new HttpMessageConverters(fastConvert);
    }
}
