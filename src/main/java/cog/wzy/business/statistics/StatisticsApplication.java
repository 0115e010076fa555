/*
 * Spring Boot entry point that scans components under the cog package and registers the MyBatis
 * mapper interfaces found under com.wzy.juliang.services.
 */
package cog.wzy.business.statistics;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = "cog")
@MapperScan("com.wzy.juliang.services")
public class StatisticsApplication {
    public static void main(String[] args) {
        SpringApplication.run(StatisticsApplication.class, args);
    }
}
